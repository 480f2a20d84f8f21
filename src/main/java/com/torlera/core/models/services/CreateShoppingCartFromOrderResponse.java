/*
 * Describes the result of rebuilding a cart from an order: a status code, the articles that were
 * added, and a list of messages that each pair a type with a text. The nested types are read-only
 * holders reached through the outer getters.
 */
package com.torlera.core.models.services;

import java.util.List;

public class CreateShoppingCartFromOrderResponse extends IntershopServiceResponse {
    private String statusCode;
    /**
     * Either list reads null when unset, since neither field has an initializer.
     */
    private List<Article> addedToBasket;
    private List<Message> messages;

    public List<Article> getAddedToBasket() {
        return addedToBasket;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public static class Article {
        private String modelId;
        private String product;
        private String name;
        private String ean;
        /**
         * pu and quantityInPieces are primitive ints, so an unset value reads 0 and cannot be told
         * apart from a real zero.
         */
        private int pu;
        private int quantityInPieces;

        public String getEan() {
            return ean;
        }

        public String getModelId() {
            return modelId;
        }

        public String getName() {
            return name;
        }

        public String getProduct() {
            return product;
        }

        public int getPu() {
            return pu;
        }

        public int getQuantityInPieces() {
            return quantityInPieces;
        }
    }

    public static class Message {
        private String type;
        private String text;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }
    }
}
