/*
 * Describes one competition: an int ID, a name and a list of steps, each giving a type, event
 * category, event action, event label and a screen. It does not extend the response base class.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetCompetitionsResponse {
    /**
     * id is primitive, so an unset id reads 0.
     */
    private int id;
    private String name;
    private List<Step> steps;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Step> getSteps() {
        return steps;
    }

    /**
     * Every step field is a string, so this class does not enforce which of the event and screen
     * fields a given step type uses.
     */
    public static class Step {
        private String type;
        private String eventCategory;
        private String eventAction;
        private String eventLabel;
        private String screen;

        public String getEventAction() {
            return eventAction;
        }

        public String getEventCategory() {
            return eventCategory;
        }

        public String getEventLabel() {
            return eventLabel;
        }

        public String getScreen() {
            return screen;
        }

        public String getType() {
            return type;
        }
    }
}
