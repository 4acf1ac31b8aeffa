/*
 * Wraps a single int exercise number, read and changed through a getter and setter.
 */
package com.garvibex.grammar.test.learnenglishapp.Models;

public class ExcerciseModel {
    int excerNo = 0;

    public ExcerciseModel(int excerNo) {
        this.excerNo = excerNo;
    }

    public int getExcerNo() {
        return excerNo;
    }

    public void setExcerNo(int excerNo) {
        this.excerNo = excerNo;
    }
}
