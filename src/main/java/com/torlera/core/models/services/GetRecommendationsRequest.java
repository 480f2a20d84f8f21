/*
 * Requests recommendations for a template name plus a list of name, value and type parameters.
 * Callers build Parameter objects with their setters and hand the list over. The request keeps
 * that same list object, so later changes to it show up in the request.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetRecommendationsRequest extends IntershopServiceRequest {
    private List<Parameter> parameters;
    private String template;

    public void setParameters(List<Parameter> parameters) {
        this.parameters = parameters;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public static class Parameter {
        private String name;
        private String value;
        private String type;

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
