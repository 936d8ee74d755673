#!/bin/bash
# Run by Maven in generate-sources: unpacks each AAR's classes into target/classes, then makes R and
# the resource package with Debian's aapt.
set -e
t=target
mkdir -p $t/classes $t/generated-sources/r
for a in $t/aar/*.aar; do
  d=$t/aar/$(basename $a .aar)
  unzip -qo $a classes.jar "res/*" -d $d >/dev/null 2>&1 || true
  unzip -qo $d/classes.jar -d $t/classes -x "META-INF/*" 2>/dev/null
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S $t/aar/core-1.1.0/res -S $t/aar/recyclerview-1.1.0/res -S $t/aar/glide-4.16.0/res \
  --extra-packages androidx.core:androidx.recyclerview:com.bumptech.glide \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
