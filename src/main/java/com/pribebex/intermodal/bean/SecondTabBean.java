/*
 * Adds a string sub_category_id to the category fields. Thanks to the wildcard, a list of these
 * can be passed straight to ClassTabRecyAdapter.setData.
 */
package com.pribebex.intermodal.bean;

/**
 * A sub-type of a category; its name and category come from ClassTabBean.
 */
public class SecondTabBean extends ClassTabBean {

    private String sub_category_id;

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }
}
