/*
 * Holds one stored mark keyed by level, topic and lesson ids. Every value is a String, the mark
 * included, so a caller that needs a number must parse it.
 */
package com.garvibex.grammar.test.learnenglishapp.Models;

public class MarksModel {
    String levelId, topicId, lessonId, marks;

    /**
     * All four parameters are String, so a swapped argument compiles; the order is level, topic,
     * lesson, marks.
     */
    public MarksModel(String levelId, String topicId, String lessonId, String marks) {
        this.levelId = levelId;
        this.topicId = topicId;
        this.lessonId = lessonId;
        this.marks = marks;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }
}
