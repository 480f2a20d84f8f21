/*
 * Card screen contract, extending AuthView, to show, update, hide or clear one card, its detail
 * fields, an empty state or an error.
 */
package app.ui;

import com.torlera.core.models.views.Card;

public interface ProfileCardsView extends AuthView{

    void showCard(Card card);
    void showCardDetail(String cardNumber, String expiryDate, String cardName, String securityCode);
    void hideCard();
    void showCardEmpty();
    void clearCard();
    void showCardError(String errorMessage);

    void updateCard(Card card);
}
