/*
 * Data holder with two inner classes. ConfigBean wraps a single string, QuestionBean pairs a
 * question with its answer, and the question field holds a list of those pairs.
 */
package com.renmeza.hotel.roomandant_hotel.bean;

import java.util.List;

/**
 * Service phone (config.value) and the question-and-answer list.
 */
public class CustomerService {

    /**
     * Null until set, so reading config.value needs a check first.
     */
    private ConfigBean config;
    private List<QuestionBean> question;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }

    /**
     * Both nested classes are inner (non-static), so creating one directly needs a CustomerService
     * instance.
     */
    public class ConfigBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class QuestionBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
