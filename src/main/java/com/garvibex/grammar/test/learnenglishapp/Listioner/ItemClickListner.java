/*
 * Row-click callback giving the row position and a choice string.
 */
package com.garvibex.grammar.test.learnenglishapp.Listioner;

public interface ItemClickListner {
    public void onClick(int pos, String choice);
}
