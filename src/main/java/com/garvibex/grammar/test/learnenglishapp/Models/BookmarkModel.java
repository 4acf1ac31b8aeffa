/*
 * Holds one bookmarked multiple-choice question as plain strings: its id, the question text, four
 * options, the answer, the task text and an explanation. The single constructor sets every field,
 * and each field has a getter and a setter. It carries the same nine values, in the same order, as
 * QuestionModel's question constructor.
 */
package com.garvibex.grammar.test.learnenglishapp.Models;

public class BookmarkModel {

    /**
     * No initializers, so a null passed to the constructor stays null until a setter replaces it.
     */
    String ex_id, ex_question, ex_opt1, ex_opt2, ex_opt3, ex_opt4, ex_answer, excer_task, explanation;

    /**
     * All nine parameters are String, so swapped arguments still compile and only show up as wrong
     * text; the order is id, question, options one to four, answer, task, explanation.
     */
    public BookmarkModel(String ex_id, String ex_question, String ex_opt1, String ex_opt2, String ex_opt3, String ex_opt4, String ex_answer, String excer_task, String explanation) {
        this.ex_id = ex_id;
        this.ex_question = ex_question;
        this.ex_opt1 = ex_opt1;
        this.ex_opt2 = ex_opt2;
        this.ex_opt3 = ex_opt3;
        this.ex_opt4 = ex_opt4;
        this.ex_answer = ex_answer;
        this.excer_task = excer_task;
        this.explanation = explanation;
    }

    public String getEx_id() {
        return ex_id;
    }

    public void setEx_id(String ex_id) {
        this.ex_id = ex_id;
    }

    public String getEx_question() {
        return ex_question;
    }

    public void setEx_question(String ex_question) {
        this.ex_question = ex_question;
    }

    public String getEx_opt1() {
        return ex_opt1;
    }

    public void setEx_opt1(String ex_opt1) {
        this.ex_opt1 = ex_opt1;
    }

    public String getEx_opt2() {
        return ex_opt2;
    }

    public void setEx_opt2(String ex_opt2) {
        this.ex_opt2 = ex_opt2;
    }

    public String getEx_opt3() {
        return ex_opt3;
    }

    public void setEx_opt3(String ex_opt3) {
        this.ex_opt3 = ex_opt3;
    }

    public String getEx_opt4() {
        return ex_opt4;
    }

    public void setEx_opt4(String ex_opt4) {
        this.ex_opt4 = ex_opt4;
    }

    public String getEx_answer() {
        return ex_answer;
    }

    public void setEx_answer(String ex_answer) {
        this.ex_answer = ex_answer;
    }

    public String getExcer_task() {
        return excer_task;
    }

    public void setExcer_task(String excer_task) {
        this.excer_task = excer_task;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
