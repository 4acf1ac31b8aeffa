/*
 * Pairs a word with an idref string; the constructor sets both and setters can replace either.
 */
package com.garvibex.grammar.test.learnenglishapp.Models;

public class WordsModel {
    String idref, word;

    public WordsModel(String idref, String word) {
        this.idref = idref;
        this.word = word;
    }

    public String getIdref() {
        return idref;
    }

    public void setIdref(String idref) {
        this.idref = idref;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
