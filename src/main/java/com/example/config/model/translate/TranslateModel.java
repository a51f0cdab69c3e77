/*
 * Mirrors the translation reply as nested beans: data holds a list of translations, and each entry
 * pairs the translated text with the detected source language. No level has a default, so data,
 * translations and each field stay null until set.
 */
package com.example.config.model.translate;

import java.util.List;

/**
 * Answer of the translation service: data.translations, each with the translated text and the
 * language detected in the source.
 */
public class TranslateModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<TranslationsBean> translations;

        public List<TranslationsBean> getTranslations() { return translations; }
        public void setTranslations(List<TranslationsBean> translations) { this.translations = translations; }
    }

    /**
     * Static nested class, so entries can be built without a DataBean instance.
     */
    public static class TranslationsBean {
        private String translatedText;
        private String detectedSourceLanguage;

        public String getTranslatedText() { return translatedText; }
        public void setTranslatedText(String translatedText) { this.translatedText = translatedText; }
        public String getDetectedSourceLanguage() { return detectedSourceLanguage; }
        public void setDetectedSourceLanguage(String detectedSourceLanguage) { this.detectedSourceLanguage = detectedSourceLanguage; }
    }
}
