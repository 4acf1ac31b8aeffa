/*
 * Holds one description row as five strings, filled by DBManagerDictionary.getDescription and read
 * through getters; only the constructor here sets the fields.
 */
package com.garvibex.grammar.test.learnenglishapp.Models;

/**
 * One description row of a dictionary word.
 */
public class DescriptionModel {
    String definition, synonyms, hyponyms, hypernyms, example;

    /**
     * Arguments arrive by position from getDescription's columns, so this order must stay in step
     * with the column order there.
     */
    public DescriptionModel(String definition, String synonyms, String hyponyms, String hypernyms, String example) {
        this.definition = definition;
        this.synonyms = synonyms;
        this.hyponyms = hyponyms;
        this.hypernyms = hypernyms;
        this.example = example;
    }

    public String getDefinition() {
        return definition;
    }

    public String getSynonyms() {
        return synonyms;
    }

    public String getHyponyms() {
        return hyponyms;
    }

    public String getHypernyms() {
        return hypernyms;
    }

    public String getExample() {
        return example;
    }
}
