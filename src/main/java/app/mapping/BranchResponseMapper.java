/*
 * Converts the service's branch list into Branch database entities. It copies plain fields, turns
 * opening-hour strings into Joda LocalTime values through mapOpeningDay, and rebuilds the power
 * day and equipment sub-objects. Regular and personal openings share mapOpeningDay, and a flag
 * tells it whether to read special opening and closing times. A failure while mapping one branch
 * drops only that branch.
 */
package app.mapping;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.services.GetAllBranchesResponse;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import app.functions.Mapper;

public class BranchResponseMapper implements Mapper<List<GetAllBranchesResponse>,List<Branch>> {
    @Override
    public List<Branch> apply(List<GetAllBranchesResponse> branchResponses) {



        List<Branch> branches = new ArrayList<>();

        // Each response is mapped inside its own try block, so any exception for one branch, such
        // as a null coordinate or a malformed time, is printed and that branch is left out while
        // the rest continue. The result keeps input order but can be shorter than the input.
        for (GetAllBranchesResponse branchresponse : branchResponses) {
            try {
                Branch branch = new Branch();
                branch.setBranch(branchresponse.getBranch());
                branch.setPlant(branchresponse.getPlant());
                branch.setBranchnumber(branchresponse.getBranchnumber());
                branch.setAddress(branchresponse.getAddress());
                branch.setLocation(branchresponse.getLocation());
                branch.setZip(branchresponse.getZip());
                branch.setPhone(branchresponse.getPhone());
                branch.setFax(branchresponse.getFax());
                branch.setEmail(branchresponse.getEmail());
                branch.setCountryCode(branchresponse.getCountryCode());
                // Without openings in the response, setOpeningsAsObject is not called and the
                // entity keeps its default.
                if (branchresponse.getOpenings() != null) {
                    Branch.Openings openings = new Branch.Openings();
                    openings.setMonday(mapOpeningDay(branchresponse.getOpenings().getMonday(), false));
                    openings.setTuesday(mapOpeningDay(branchresponse.getOpenings().getTuesday(), false));
                    openings.setWednesday(mapOpeningDay(branchresponse.getOpenings().getWednesday(), false));
                    openings.setThursday(mapOpeningDay(branchresponse.getOpenings().getThursday(), false));
                    openings.setFriday(mapOpeningDay(branchresponse.getOpenings().getFriday(), false));
                    openings.setSaturday(mapOpeningDay(branchresponse.getOpenings().getSaturday(), false));
                    openings.setSunday(mapOpeningDay(branchresponse.getOpenings().getSunday(), false));
                    branch.setOpeningsAsObject(openings);
                }
                // Personal openings use the same conversion with the flag set to true, so their
                // special opening and closing times are ignored.
                if (branchresponse.getOpeningsPersonal() != null) {
                    Branch.Openings openingsPersonal = new Branch.Openings();
                    openingsPersonal.setMonday(mapOpeningDay(branchresponse.getOpeningsPersonal().getMonday(), true));
                    openingsPersonal.setTuesday(mapOpeningDay(branchresponse.getOpeningsPersonal().getTuesday(), true));
                    openingsPersonal.setWednesday(mapOpeningDay(branchresponse.getOpeningsPersonal().getWednesday(), true));
                    openingsPersonal.setThursday(mapOpeningDay(branchresponse.getOpeningsPersonal().getThursday(), true));
                    openingsPersonal.setFriday(mapOpeningDay(branchresponse.getOpeningsPersonal().getFriday(), true));
                    openingsPersonal.setSaturday(mapOpeningDay(branchresponse.getOpeningsPersonal().getSaturday(), true));
                    openingsPersonal.setSunday(mapOpeningDay(branchresponse.getOpeningsPersonal().getSunday(), true));
                    branch.setOpeningsPersonalAsObject(openingsPersonal);
                }
                // Coordinates arrive as strings; Double.parseDouble throws on null or non-numeric
                // text, and the catch below then drops the branch.
                branch.setLatitude(Double.parseDouble(branchresponse.getLatitude()));
                branch.setLongitude(Double.parseDouble(branchresponse.getLongitude()));
                // The favorite flag starts as false for every mapped branch.
                branch.setFavorit(false);
                branch.setCompany(branchresponse.getCompany());
                branch.setImageUrl(branchresponse.getImageUrl());

                if (branchresponse.getPowerDays() != null) {
                    Branch.Powerdays powerdays = new Branch.Powerdays();
                    powerdays.setImageUrl(branchresponse.getPowerDays().getImageurl());

                    List<Branch.PowerdayDate> dates = new ArrayList<>();
                    // When power days are present, their date list must not be null; a null list
                    // throws here and drops the branch.
                    for (GetAllBranchesResponse.PowerdayDate date : branchresponse.getPowerDays().getDates()) {
                        Branch.PowerdayDate d = new Branch.PowerdayDate();
                        // The raw date and times go through Joda's Object constructors, so each
                        // must be a value those constructors accept, or the branch is dropped.
                        d.setDate(new LocalDate(date.getDate()));
                        d.setFromTime(new LocalTime(date.getFromTime()));
                        d.setToTime(new LocalTime(date.getToTime()));
                        dates.add(d);
                    }
                    powerdays.setDates(dates);

                    List<Branch.PowerdayAction> actions = new ArrayList<>();
                    // Actions are set only when the response has them; otherwise setActions is not
                    // called and the powerdays object keeps its default.
                    if (branchresponse.getPowerDays() != null && branchresponse.getPowerDays().getActions() != null) {
                        for (GetAllBranchesResponse.PowerdayAction action : branchresponse.getPowerDays().getActions()) {
                            Branch.PowerdayAction a2 = new Branch.PowerdayAction();
                            a2.setTitle(action.getTitle());
                            a2.setText(action.getText());
                            actions.add(a2);
                        }
                        powerdays.setActions(actions);
                    }

                    branch.setPowerdaysAsObject(powerdays);
                }

                branch.setSylarix24(branchresponse.isSylarix24());
                branch.setBuyBox(branchresponse.isBuyBox());
                branch.set247Branch(branchresponse.is247Branch());
                branch.setPublic(branchresponse.isPublic());
                branch.setSelfCheckout(branchresponse.isSelfCheckout());
                branch.setSelfCheckoutApp(branchresponse.isSelfCheckoutApp());

                List<Branch.Equipment> equipmentList = new ArrayList<>();
                // A null equipment list gives the branch an empty list rather than none.
                if (branchresponse.getEquipments() != null) {
                    for (GetAllBranchesResponse.Equipment equipment : branchresponse.getEquipments()) {
                        equipmentList.add(new Branch.Equipment()
                                .setId(equipment.getId())
                                .setLabel(equipment.getLabel()));
                    }
                }
                branch.setEquipmentFromList(equipmentList);

                branches.add(branch);
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        return branches;
    }

    /**
     * Converts one day. A null source or a null period list gives a day with an empty opening
     * list. Times are "hours.minutes" strings split on the dot, e.g. "8.30" gives 08:30 and "17.5"
     * gives 17:05 because the minute part is parsed as the integer 5. A string without a dot
     * throws ArrayIndexOutOfBoundsException, which apply catches, dropping the branch.
     */
    private Branch.OpeningDay mapOpeningDay(GetAllBranchesResponse.OpeningDay source, boolean isOpeningsPersonal) {
        Branch.OpeningDay result = new Branch.OpeningDay();

        List<Branch.OpeningPeriod> openings = new ArrayList<>();
        if (source != null && source.getOpenings() != null) {
            for (GetAllBranchesResponse.OpeningPeriod openingPeriod : source.getOpenings()) {
                Branch.OpeningPeriod periodResult = new Branch.OpeningPeriod();

                // A null open or close time leaves that end of the period unset, but the period is
                // still added.
                if (openingPeriod.getOpen() != null) {
                    int open_h = Integer.parseInt(openingPeriod.getOpen().split("\\.")[0]);
                    int open_m = Integer.parseInt(openingPeriod.getOpen().split("\\.")[1]);
                    periodResult.setOpen(new LocalTime(open_h, open_m));
                }
                if (openingPeriod.getClose() != null) {
                    int close_h = Integer.parseInt(openingPeriod.getClose().split("\\.")[0]);
                    int close_m = Integer.parseInt(openingPeriod.getClose().split("\\.")[1]);
                    periodResult.setClose(new LocalTime(close_h, close_m));
                }
                openings.add(periodResult);
            }
        }
        result.setOpenings(openings);

        // Special opening and closing times are read only for regular openings; personal openings
        // never get them.
        if (isOpeningsPersonal == false) {
            if (source != null && source.getSpecialOpening() != null) {
                int special_opening_h = Integer.parseInt(source.getSpecialOpening().split("\\.")[0]);
                int special_opening_m = Integer.parseInt(source.getSpecialOpening().split("\\.")[1]);
                result.setSpecialOpening(new LocalTime(special_opening_h, special_opening_m));
            }
            if (source != null && source.getSpecialClosing() != null) {
                int special_closing_h = Integer.parseInt(source.getSpecialClosing().split("\\.")[0]);
                int special_closing_m = Integer.parseInt(source.getSpecialClosing().split("\\.")[1]);
                result.setSpecialClosing(new LocalTime(special_closing_h, special_closing_m));
            }
        }
        return result;
    }

    /**
     * Static factory that returns a new mapper; the mapper holds no state, so instances are
     * interchangeable.
     */
    public static BranchResponseMapper create() {
        return new BranchResponseMapper();
    }
}
