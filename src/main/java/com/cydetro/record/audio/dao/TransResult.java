/*
 * Mutable bean for one transcription result, each field with a plain getter and setter. It holds
 * the sentence, its words with two timestamp lists, a partial flag, a status, a task id and
 * vad_id.
 */
package com.cydetro.record.audio.dao;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class TransResult {
    /**
     * This field is primitive, so it reads false until set, while every other field starts null.
     */
    private boolean partial;
    private String sentence;
    private Integer status;
    private String taskId;
    private Integer vad_id;
    private List<Integer> word_timestamps;
    private List<Integer> word_timestamps_eds;
    private List<String> words;

    public final boolean getPartial() {
        return this.partial;
    }

    public final String getSentence() {
        return this.sentence;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final Integer getVad_id() {
        return this.vad_id;
    }

    public final List<Integer> getWord_timestamps() {
        return this.word_timestamps;
    }

    public final List<Integer> getWord_timestamps_eds() {
        return this.word_timestamps_eds;
    }

    public final List<String> getWords() {
        return this.words;
    }

    public final void setPartial(boolean partial) {
        this.partial = partial;
    }

    public final void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final void setVad_id(Integer vad_id) {
        this.vad_id = vad_id;
    }

    /**
     * The list setters store the list that is passed in, not a copy, so later changes to that list
     * show through the getters.
     */
    public final void setWord_timestamps(List<Integer> word_timestamps) {
        this.word_timestamps = word_timestamps;
    }

    public final void setWord_timestamps_eds(List<Integer> word_timestamps_eds) {
        this.word_timestamps_eds = word_timestamps_eds;
    }

    public final void setWords(List<String> words) {
        this.words = words;
    }

    /**
     * Lists print through their own toString and null fields print as "null", so a partly filled
     * result still prints.
     */
    public String toString() {
        return "TransResult(sentence=" + this.sentence + ", vad_id=" + this.vad_id + ", word_timestamps=" + this.word_timestamps + ", word_timestamps_eds=" + this.word_timestamps_eds + ", words=" + this.words + ", partial=" + this.partial + ", status=" + this.status + ", taskId=" + this.taskId + ")";
    }
}
