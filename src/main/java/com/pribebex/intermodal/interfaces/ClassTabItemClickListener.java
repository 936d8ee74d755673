/*
 * One listener serves both tab rows: ClassTabRecyAdapter reports through onItemClick and
 * SecondTypeRecyAdapter through onSecondTypeClick.
 */
package com.pribebex.intermodal.interfaces;

public interface ClassTabItemClickListener {

    void onItemClick(int pos);

    void onSecondTypeClick(int pos);
}
