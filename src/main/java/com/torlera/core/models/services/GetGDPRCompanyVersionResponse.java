/*
 * Serializable version result that splits tools into necessary and normal lists; each Tool carries
 * a key, a label and a type string.
 */
package com.torlera.core.models.services;

import java.io.Serializable;
import java.util.List;

public class GetGDPRCompanyVersionResponse implements Serializable {
    private int version;
    private List<Tool> necessaryTools;
    private List<Tool> normalTools;

    public List<Tool> getNecessaryTools() {
        return necessaryTools;
    }

    public List<Tool> getNormalTools() {
        return normalTools;
    }

    public int getVersion() {
        return version;
    }

    /**
     * A separate class from GetGDPRCompanyToolsResponse.Tool: it has a type string instead of an
     * attRelevant flag.
     */
    public static class Tool implements Serializable {
        private String toolKey;
        private String label;
        private String type;

        public String getLabel() {
            return label;
        }

        public String getToolKey() {
            return toolKey;
        }

        public String getType() {
            return type;
        }
    }
}
