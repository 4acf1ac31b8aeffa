/*
 * Holds one topic as three strings; level_id is stored but has no getter, so code outside this
 * package reads only the id and the title.
 */
package com.garvibex.grammar.test.learnenglishapp.Models;

/**
 * One topic of a level, as read from tblTopics.
 */
public class TopicsModel {
    String topic_id, topic_title, level_id;

    public TopicsModel(String topic_id, String topic_title, String level_id) {
        this.topic_id = topic_id;
        this.topic_title = topic_title;
        this.level_id = level_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }
}
