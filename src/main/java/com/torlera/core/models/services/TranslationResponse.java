/*
 * Nests translation updates three levels deep. Each file, by id, lists updates per language and
 * variant, and each update lists key changes. A consumer reads version, then walks getFiles(),
 * getUpdates() and getChanges(), applying each change's mode to its key.
 */
package com.torlera.core.models.services;

import java.util.List;

/**
 * Translation changes per file and language. Change.mode is "=" or "+" to set a key and "-" to
 * remove it.
 */
public class TranslationResponse {
    /**
     * version is a primitive, so a reply without it reads as 0.
     */
    private int version;
    private List<File> files;

    public int getVersion() {
        return version;
    }

    public List<File> getFiles() {
        return files;
    }

    public static class File {
        private int fileId;
        private List<Update> updates;

        public int getFileId() {
            return fileId;
        }

        public List<Update> getUpdates() {
            return updates;
        }
    }

    public static class Update {
        private String language;
        private String variant;
        private List<Change> changes;

        public String getLanguage() {
            return language;
        }

        public String getVariant() {
            return variant;
        }

        public List<Change> getChanges() {
            return changes;
        }
    }

    public static class Change {
        private String key;
        private String translation;
        /**
         * For a removal, only key matters and translation can be ignored.
         */
        private String mode;

        public String getKey() {
            return key;
        }

        public String getTranslation() {
            return translation;
        }

        public String getMode() {
            return mode;
        }
    }
}
