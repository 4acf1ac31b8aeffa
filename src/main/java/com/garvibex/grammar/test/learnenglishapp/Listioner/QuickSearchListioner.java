/*
 * Item-click callback taking a position and a choice string.
 */
package com.garvibex.grammar.test.learnenglishapp.Listioner;

public interface QuickSearchListioner {
    public void onClickItem(int pos, String choice);
}
