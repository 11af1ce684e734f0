/*
 * The fields are public and can change after construction; the getters just return them.
 * ChatTranslateTask adds two of these per message, on the same side: the original with translate
 * false and the translation with translate true.
 */
package com.telvatro.compass_mapnavigation.translator;

/**
 * One chat row: the text, its side, whether it is a translation, and the language it is in.
 */
public class ChatMessage {
    public String mMessage;
    public boolean mLeft;
    public boolean mTranslate;
    public String mLanguageCode;

    public ChatMessage(String message, boolean left, boolean translate, String languageCode) {
        this.mMessage = message;
        this.mLeft = left;
        this.mTranslate = translate;
        this.mLanguageCode = languageCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isLeft() {
        return mLeft;
    }

    public boolean isTranslation() {
        return mTranslate;
    }

    public String getLanguageCode() {
        return mLanguageCode;
    }
}
