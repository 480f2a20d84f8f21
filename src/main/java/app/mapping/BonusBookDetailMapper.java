/*
 * Turns a bonus book response into a flat display list: a header item with the marketing text,
 * image, details link and localized button title, followed by one step item for each point from 1
 * up to the highest level's point value. A private helper collects every level's point threshold
 * and the largest one into a Tuple, which apply unpacks by position. Each step is marked reached
 * when its number does not exceed the response's points, and steps equal to a level threshold
 * become bonus markers.
 */
package app.mapping;

import com.torlera.core.models.services.BonusBookDetailsResponse;
import com.torlera.core.models.views.BonusBookDetailDisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;
import app.shop.Tuple;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class BonusBookDetailMapper implements Mapper<BonusBookDetailsResponse, List<BonusBookDetailDisplayItem>> {
    @Inject
    public BonusBookDetailMapper() {
    }


    /**
     * Keeps the thresholds in level order and tracks the maximum, starting from 0; with no levels,
     * apply emits only the header. Example: levels 5 and 10 give [5, 10] and max 10.
     */
    private Tuple summarizeLevels(List<BonusBookDetailsResponse.Level> levels) {
        List<Integer> levelPoints = new ArrayList<>();
        int maxLevel = 0;
        for (BonusBookDetailsResponse.Level level : levels) {
            levelPoints.add(level.getPoints());
            if (level.getPoints() > maxLevel) {
                maxLevel = level.getPoints();
            }
        }
        return new Tuple(levelPoints, maxLevel);
    }

    @Override
    public List<BonusBookDetailDisplayItem> apply(BonusBookDetailsResponse source) {
        List<BonusBookDetailDisplayItem> result = new ArrayList<>();

        BonusBookDetailDisplayItem.HeaderItem headerItem = new BonusBookDetailDisplayItem.HeaderItem();
        headerItem.setText(source.getMarketingText());
        headerItem.setImageUrl(source.getImageUrl());
        headerItem.setDetailsUrl(source.getDetailsUrl());
        headerItem.setDetailsButtonTitle(Localizer.getString("more_info"));
        result.add(headerItem);

        Tuple levelPackage = summarizeLevels(source.getLevels());
        // Index 0 holds the list and index 1 the maximum, so these casts depend on the order
        // summarizeLevels packs them.
        List<Integer> levelPoints = (List<Integer>) levelPackage.get(0);
        int maxLevel = (int) levelPackage.get(1);

        for (int i = 1; i <= maxLevel; i++) {
            BonusBookDetailDisplayItem.StepItem stepItem = new BonusBookDetailDisplayItem.StepItem();
            stepItem.setStep(i);
            // Example: with 7 points and max 10, steps 1 to 7 are reached and 8 to 10 are not.
            stepItem.setReached(i <= source.getPoints());
            stepItem.setStampImageUrl(source.getStampImageUrl());
            stepItem.setStampImageDarkUrl(source.getStampImageDarkUrl());
            // Steps that reach a bonus level are marked instead of numbered
            if (levelPoints.contains(i)) {
                stepItem.setText("%");
                stepItem.setType(1);
            } else {
                stepItem.setText(Integer.toString(i));
                stepItem.setType(0);
            }
            result.add(stepItem);
        }
        return result;
    }

}
