package com.garvibex.grammar.test.learnenglishapp.Models;

/**
 * One grammar lesson of a menu: its name and HTML content.
 */
public class GrammerCategoriesModel {
    String menuId, catName, content;

    public GrammerCategoriesModel(String menuId, String catName, String content) {
        this.menuId = menuId;
        this.catName = catName;
        this.content = content;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getCatName() {
        return catName;
    }

    public String getContent() {
        return content;
    }
}
