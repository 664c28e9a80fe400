/*
 * Holds one parsed service message. The getters return the raw fields, except action, which never
 * comes back null, and index, which is turned into an int. toSentence turns a recognition message
 * into a SentenceEntity for the record.
 */
package protocol;

import app.sentence.SentenceEntity;

/**
 * A message of the speech service: action "started" (the session runs), "error" (code, closeCode;
 * code 206 is a bad timestamp) or "recognition" (a sentence: text, begin and end in ms from the
 * socket's start, final once it no longer changes) or "TRANSLATE" (text is the translation of the
 * sentence at index in the record, the row the request named).
 */
public final class RecognitionResponse {
    private String action;
    private String requestId;
    private String code;
    private String closeCode;
    private String sentenceIndex;
    private String text;
    private int begin;
    private int end;
    private boolean isFinal;
    private String index;

    public String getAction() {
        return action == null ? "" : action;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCode() {
        return code;
    }

    public String getCloseCode() {
        return closeCode;
    }

    public String getSentenceIndex() {
        return sentenceIndex;
    }

    public String getText() {
        return text;
    }

    /** The row a TRANSLATE answer is for; -1 without one. */
    public int getIndex() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so a missing index also yields -1.
            return Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public boolean isFinal() {
        return isFinal;
    }

    /** The sentence with its times moved by offset (ms of recording before the socket); type 1 while not final. */
    public SentenceEntity toSentence(int offset) {
        if (text == null) {
            return null;
        }
        // Example: offset 12000, begin 500, end 1800 and final give type 0 from 12500 to 13800 ms;
        // a message without text makes no entity.
        return new SentenceEntity(text, isFinal ? 0 : 1, offset + begin, offset + end, null);
    }
}
