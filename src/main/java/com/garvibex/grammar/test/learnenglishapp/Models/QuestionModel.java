/*
 * Holds either a lesson entry or an exercise question, depending on which constructor is used. The
 * two-argument form fills only the lesson name and id, and the nine-argument form fills the
 * question fields. Any field a constructor does not set keeps its initializer.
 */
package com.garvibex.grammar.test.learnenglishapp.Models;

public class QuestionModel {
    /**
     * Every field except level_Id starts as an empty string, so getters for unset fields return
     * empty strings, not null; level_Id has no initializer and no accessor, so it stays null.
     */
    String ex_id = "", topic_name = "", topic_id= "", ex_question = "", ex_opt1 = "", ex_opt2 = "",
            ex_opt3 = "", ex_opt4 = "", ex_answer = "", excer_task = "", explanation = "", lesson_Name = "",
            lesson_Id = "", level_Id;

    /**
     * Lesson form: all question fields, including ex_id and ex_answer, stay empty strings.
     */
    public QuestionModel(String lesson_Name, String lesson_Id) {
        this.lesson_Name = lesson_Name;
        this.lesson_Id = lesson_Id;
    }

    /**
     * Question form: the lesson name and id stay empty strings, and the arguments follow the same
     * order as BookmarkModel's constructor.
     */
    public QuestionModel(String ex_id,String ex_question, String ex_opt1, String ex_opt2, String ex_opt3, String ex_opt4, String ex_answer, String excer_task, String explanation) {
        this.ex_id = ex_id;
        // Repeats the initializers, so the topic name and id are empty until setTopic_name or
        // setTopic_id is called.
        this.topic_name = "";
        this.topic_id = "";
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

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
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

    public String getLesson_Name() {
        return lesson_Name;
    }

    public void setLesson_Name(String lesson_Name) {
        this.lesson_Name = lesson_Name;
    }

    public String getLesson_Id() {
        return lesson_Id;
    }

    public void setLesson_Id(String lesson_Id) {
        this.lesson_Id = lesson_Id;
    }
}
