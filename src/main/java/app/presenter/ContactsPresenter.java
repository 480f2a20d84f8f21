/*
 * Builds the contacts list for a logged-in user from the login response and the company config,
 * and routes taps on contact rows to the view with a tracking event. onRetry assembles up to three
 * sections in a fixed order: sales rep, then branch, then headquarter, with the configured contact
 * points appended to the headquarter section. Each section opens with a heading item, followed by
 * a disabled name row and tappable address, phone, mobile, email or link rows. Tappable rows carry
 * a type and an identifier1, which showDisplayItem reads to choose the tracking event and the view
 * call. An empty result gets a not-found text, and a logged-out user gets a login-required text.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.LoginResponse;
import com.torlera.core.models.views.DisplayItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.contracts.ThemeColors;
import app.remote.ConfigProvider;
import app.remote.Analytics;
import app.remote.UserAccountService;
import app.shop.Strings;
import app.shop.TrackingNameMapper;
import app.ui.ContactListView;
import javax.inject.Inject;

public class ContactsPresenter implements ContactsView {
	private final UserAccountService session;
	private final Analytics tracker;
	private final ContactListView view;
	private final ConfigProvider config;
	/**
	 * Supplies the disabled color for name rows and the accent color for every tappable row.
	 */
	private final ThemeColors themeColors;
	/**
	 * Used only to turn a URL row's icon name into the tracking channel name.
	 */
	private final TrackingNameMapper iconResolver;

	@Inject
	public ContactsPresenter(UserAccountService session,
							 Analytics tracker,
							 ContactListView view,
							 ConfigProvider config,
							 ThemeColors themeColors,
							 TrackingNameMapper iconResolver) {
		this.session = session;
		this.tracker = tracker;
		this.view = view;
		this.config = config;
		this.themeColors = themeColors;
		this.iconResolver = iconResolver;
	}

	/**
	 * Dispatches on the row type and sends identifier1 to the view. Any other type, such as
	 * HEADING, produces neither a tracking event nor a view call.
	 */
	@Override
	public void showDisplayItem(DisplayItem displayItem) {
		if (displayItem.getType() == DisplayItem.TYPE.ADDRESS) {
			tracker.trackEvent("navigation", "contacts", null, null);
			view.showArticleTitle(displayItem.getIdentifier1());
		} else if (displayItem.getType() == DisplayItem.TYPE.PHONE) {
			tracker.trackEvent("phone", "contacts", null, null);
			view.showArticleError(displayItem.getIdentifier1());
		} else if (displayItem.getType() == DisplayItem.TYPE.EMAIL) {
			tracker.trackEvent("email", "contacts", null, null);
			view.showArticleHint(displayItem.getIdentifier1());
		} else if (displayItem.getType() == DisplayItem.TYPE.URL) {
			// URL rows are built from contact points whose icon name is also their key, so the
			// icon name is what identifies the channel for tracking.
			tracker.trackEvent(iconResolver.getContactChannelName(displayItem.getIconDrawable()), "contacts", null, null);
			view.showArticleNote(displayItem.getIdentifier1());
		}
	}

	@Override
	public void trackScreen() {
		tracker.trackScreenView("Contacts");
	}

	@Override
	public void onRetry() {
		// The title is set before the login check, so it shows in the logged-out case too.
		view.showTitle(Strings.getString("profile_contacts"));

		if (this.session.isLoggedIn()) {
			List<DisplayItem> itemList = new ArrayList<>();

			// The sales rep section needs both name parts and a communication block. If any of
			// them is missing, the whole section is skipped, including its phone, mobile and email
			// rows.
			if (session.getLoginResponse().getSalesRep() != null && session.getLoginResponse().getSalesRep().getAddress() != null && session.getLoginResponse().getSalesRep().getAddress().getName1() != null && session.getLoginResponse().getSalesRep().getAddress().getName2() != null && session.getLoginResponse().getSalesRep().getCommunication() != null) {
				DisplayItem item = new DisplayItem();
				item.setType(DisplayItem.TYPE.HEADING);
				item.setTitle(Strings.getString("mywuerth_salesrep"));

				itemList.add(item);

				item = new DisplayItem();
				// Both name parts are known to be non-null here because of the condition above.
				item.setTitle(MessageFormat.format(Strings.getString("mywuerth_name_format"), "" + session.getLoginResponse().getSalesRep().getAddress().getName1(), "" + session.getLoginResponse().getSalesRep().getAddress().getName2()));
				item.setIconDrawable("user_single");
				item.setIconDrawableColor(themeColors.disabledColor());
				// This row stays disabled and gets no type, so it only displays the name.
				item.setEnabled(false);

				itemList.add(item);

				// A row is added only for a non-empty value; null and "" are both skipped.
				if (session.getLoginResponse().getSalesRep().getCommunication().getPhone() != null && session.getLoginResponse().getSalesRep().getCommunication().getPhone().length() > 0) {
					item = new DisplayItem();
					item.setTitle(MessageFormat.format(Strings.getString("mywuerth_contact_item_phone"), session.getLoginResponse().getSalesRep().getCommunication().getPhone()));
					item.setIconDrawable("com_phone");
					item.setIconDrawableColor(themeColors.accentColor());
					item.setType(DisplayItem.TYPE.PHONE);
					// Spaces are removed only from the identifier used for the action, so "0123
					// 456" becomes "0123456" while the title keeps "0123 456".
					item.setIdentifier1(session.getLoginResponse().getSalesRep().getCommunication().getPhone().replace(" ", ""));

					itemList.add(item);
				}

				if (session.getLoginResponse().getSalesRep().getCommunication().getMobile() != null && session.getLoginResponse().getSalesRep().getCommunication().getMobile().length() > 0) {
					item = new DisplayItem();
					item.setTitle(MessageFormat.format(Strings.getString("mywuerth_contact_item_mobile"), session.getLoginResponse().getSalesRep().getCommunication().getMobile()));
					item.setIconDrawable("tool_mobile");
					item.setIconDrawableColor(themeColors.accentColor());
					// Mobile rows are also typed PHONE, so tapping one tracks "phone" and takes
					// the same view path as a landline.
					item.setType(DisplayItem.TYPE.PHONE);
					item.setIdentifier1(session.getLoginResponse().getSalesRep().getCommunication().getMobile().replace(" ", ""));

					itemList.add(item);
				}
				if (session.getLoginResponse().getSalesRep().getCommunication().getEmail() != null && session.getLoginResponse().getSalesRep().getCommunication().getEmail().length() > 0) {
					item = new DisplayItem();
					item.setTitle(session.getLoginResponse().getSalesRep().getCommunication().getEmail());
					item.setIconDrawable("com_email");
					item.setIconDrawableColor(themeColors.accentColor());
					item.setType(DisplayItem.TYPE.EMAIL);
					item.setIdentifier1(session.getLoginResponse().getSalesRep().getCommunication().getEmail());

					itemList.add(item);
				}

			}

			// The branch section is built only when the company config enables branches.
			if (config.getCurrentCompanyConfig().isBranches()) {
				// Unlike the sales rep, name2 may be null here. The "" + null conversion then
				// inserts the text "null", which the replace on the formatted title removes: name1
				// "North" with a null name2 becomes the formatted title with "North" and no
				// "null".
				if (session.getLoginResponse().getSubsidiary() != null && session.getLoginResponse().getSubsidiary().getAddress() != null && session.getLoginResponse().getSubsidiary().getAddress().getName1() != null && session.getLoginResponse().getSubsidiary().getCommunication() != null) {
					DisplayItem item = new DisplayItem();
					item.setType(DisplayItem.TYPE.HEADING);
					item.setTitle(Strings.getString("mywuerth_your_sylarix_branch"));

					itemList.add(item);

					item = new DisplayItem();
					item.setTitle(MessageFormat.format(Strings.getString("mywuerth_name_format"), "" + session.getLoginResponse().getSubsidiary().getAddress().getName1(), "" + session.getLoginResponse().getSubsidiary().getAddress().getName2()).replace("null", ""));
					// The icon depends on whether street, postal code and city are all non-empty.
					// The same condition decides whether an address row follows.
					if ((session.getLoginResponse().getSubsidiary().getAddress().getStreet() != null && session.getLoginResponse().getSubsidiary().getAddress().getStreet().length() > 0) && (session.getLoginResponse().getSubsidiary().getAddress().getPostalCode() != null && session.getLoginResponse().getSubsidiary().getAddress().getPostalCode().length() > 0) && (session.getLoginResponse().getSubsidiary().getAddress().getCity() != null && session.getLoginResponse().getSubsidiary().getAddress().getCity().length() > 0)) {
						item.setIconDrawable("building_office_b");
					} else {
						item.setIconDrawable("user_single");
					}
					item.setIconDrawableColor(themeColors.disabledColor());
					item.setEnabled(false);

					itemList.add(item);

					if ((session.getLoginResponse().getSubsidiary().getAddress().getStreet() != null && session.getLoginResponse().getSubsidiary().getAddress().getStreet().length() > 0) && (session.getLoginResponse().getSubsidiary().getAddress().getPostalCode() != null && session.getLoginResponse().getSubsidiary().getAddress().getPostalCode().length() > 0) && (session.getLoginResponse().getSubsidiary().getAddress().getCity() != null && session.getLoginResponse().getSubsidiary().getAddress().getCity().length() > 0)) {
						item = new DisplayItem();
						// The title splits the address over two lines, while the identifier joins
						// it with spaces. For example, street "Main St 1", postal code "12345" and
						// city "Town" give the title "Main St 1\n12345 Town" and the identifier
						// "Main St 1 12345 Town".
						item.setTitle(session.getLoginResponse().getSubsidiary().getAddress().getStreet() + "\n" +
								session.getLoginResponse().getSubsidiary().getAddress().getPostalCode() + " " +
								session.getLoginResponse().getSubsidiary().getAddress().getCity());
						item.setIconDrawable("location_alt_pin");
						item.setIconDrawableColor(themeColors.accentColor());
						item.setType(DisplayItem.TYPE.ADDRESS);
						item.setIdentifier1(session.getLoginResponse().getSubsidiary().getAddress().getStreet() + " " +
								session.getLoginResponse().getSubsidiary().getAddress().getPostalCode() + " " +
								session.getLoginResponse().getSubsidiary().getAddress().getCity());

						itemList.add(item);
					}

					if (session.getLoginResponse().getSubsidiary().getCommunication().getPhone() != null && session.getLoginResponse().getSubsidiary().getCommunication().getPhone().length() > 0) {
						item = new DisplayItem();
						item.setTitle(MessageFormat.format(Strings.getString("mywuerth_contact_item_phone"), session.getLoginResponse().getSubsidiary().getCommunication().getPhone()));
						item.setIconDrawable("com_phone");
						item.setIconDrawableColor(themeColors.accentColor());
						item.setType(DisplayItem.TYPE.PHONE);
						item.setIdentifier1(session.getLoginResponse().getSubsidiary().getCommunication().getPhone().replace(" ", ""));

						itemList.add(item);
					}
					if (session.getLoginResponse().getSubsidiary().getCommunication().getMobile() != null && session.getLoginResponse().getSubsidiary().getCommunication().getMobile().length() > 0) {
						item = new DisplayItem();
						item.setTitle(MessageFormat.format(Strings.getString("mywuerth_contact_item_mobile"), session.getLoginResponse().getSubsidiary().getCommunication().getMobile()));
						item.setIconDrawable("tool_mobile");
						item.setIconDrawableColor(themeColors.accentColor());
						item.setType(DisplayItem.TYPE.PHONE);
						item.setIdentifier1(session.getLoginResponse().getSubsidiary().getCommunication().getMobile().replace(" ", ""));

						itemList.add(item);
					}

					if (session.getLoginResponse().getSubsidiary().getCommunication().getEmail() != null && session.getLoginResponse().getSubsidiary().getCommunication().getEmail().length() > 0) {
						item = new DisplayItem();
						item.setTitle(session.getLoginResponse().getSubsidiary().getCommunication().getEmail());
						item.setIconDrawable("com_email");
						item.setIconDrawableColor(themeColors.accentColor());
						item.setType(DisplayItem.TYPE.EMAIL);
						item.setIdentifier1(session.getLoginResponse().getSubsidiary().getCommunication().getEmail());

						itemList.add(item);
					}
				}
			}

			// The headquarter section appears when name1 is non-empty or when at least one of
			// phone, mobile or email is non-empty.
			LoginResponse.Headquarter headquarter = session.getLoginResponse().getHeadquarter();
			if (headquarter != null &&
					((headquarter.getAddress() != null && headquarter.getAddress().getName1() != null && headquarter.getAddress().getName1().length() > 0) ||
							(headquarter.getCommunication() != null &&
							((headquarter.getCommunication().getPhone() != null && headquarter.getCommunication().getPhone().length() > 0) ||
							(headquarter.getCommunication().getMobile() != null && headquarter.getCommunication().getMobile().length() > 0) ||
							(headquarter.getCommunication().getEmail() != null && headquarter.getCommunication().getEmail().length() > 0))))) {
				itemList.add(new DisplayItem()
						.setType(DisplayItem.TYPE.HEADING)
						.setTitle(Strings.getString("contact_headquarter_title")));

				// This check needs name1 only to be non-null. An empty name1 therefore still adds
				// a name row when a phone, mobile or email value admitted the section.
				if ((headquarter.getAddress() != null && headquarter.getAddress().getName1() != null)) {
					itemList.add(new DisplayItem()
							.setTitle(headquarter.getAddress().getName1())
							.setIconDrawable("building_office_b")
							.setIconDrawableColor(themeColors.disabledColor())
							.setEnabled(false)
					);
				}
				// Unlike the branch, the headquarter only requires non-null parts, and its
				// identifier also starts with name1 when present.
				if ((headquarter.getAddress() != null && headquarter.getAddress().getStreet() != null) && (headquarter.getAddress().getPostalCode() != null) && (headquarter.getAddress().getCity() != null)) {
					itemList.add(new DisplayItem()
							.setTitle(headquarter.getAddress().getStreet() + "\n" +
									headquarter.getAddress().getPostalCode() + " " +
									headquarter.getAddress().getCity())
							.setType(DisplayItem.TYPE.ADDRESS)
							.setIconDrawable("location_alt_pin")
							.setIconDrawableColor(themeColors.accentColor())
							.setIdentifier1((headquarter.getAddress().getName1() != null ? headquarter.getAddress().getName1() + " " : "") +
									headquarter.getAddress().getStreet() + " " +
									headquarter.getAddress().getPostalCode() + " " +
									headquarter.getAddress().getCity())
							.setEnabled(true)
					);
				}

				// Each communication row checks for the communication block again, because the
				// section may have been admitted by name1 alone.
				if (headquarter.getCommunication() != null && headquarter.getCommunication().getPhone() != null && headquarter.getCommunication().getPhone().length() > 0) {
					DisplayItem item = new DisplayItem();
					item.setTitle(MessageFormat.format(Strings.getString("mywuerth_contact_item_phone"), headquarter.getCommunication().getPhone()));
					item.setIconDrawable("com_phone");
					item.setIconDrawableColor(themeColors.accentColor());
					item.setType(DisplayItem.TYPE.PHONE);
					item.setIdentifier1(headquarter.getCommunication().getPhone().replace(" ", ""));

					itemList.add(item);
				}

				if (headquarter.getCommunication() != null && headquarter.getCommunication().getMobile() != null && headquarter.getCommunication().getMobile().length() > 0) {
					DisplayItem item = new DisplayItem();
					item.setTitle(MessageFormat.format(Strings.getString("mywuerth_contact_item_mobile"), headquarter.getCommunication().getMobile()));
					item.setIconDrawable("tool_mobile");
					item.setIconDrawableColor(themeColors.accentColor());
					item.setType(DisplayItem.TYPE.PHONE);
					item.setIdentifier1(headquarter.getCommunication().getMobile().replace(" ", ""));

					itemList.add(item);
				}

				if (headquarter.getCommunication() != null && headquarter.getCommunication().getEmail() != null && headquarter.getCommunication().getEmail().length() > 0) {
					DisplayItem item = new DisplayItem();
					item.setTitle(headquarter.getCommunication().getEmail());
					item.setIconDrawable("com_email");
					item.setIconDrawableColor(themeColors.accentColor());
					item.setType(DisplayItem.TYPE.EMAIL);
					item.setIdentifier1(headquarter.getCommunication().getEmail());

					itemList.add(item);
				}

				// Contact points are only reached inside the headquarter branch, so they are not
				// listed when the headquarter section is absent. Each point becomes a URL row
				// titled by looking up its icon name as a string key, with its link as the
				// identifier.
				if (config.getCurrentCompanyConfig().getContactPoints() != null && config.getCurrentCompanyConfig().getContactPoints().size() > 0) {
					DisplayItem item;
					for (ConfigResponse.ContactPoint contactPoint : config.getCurrentCompanyConfig().getContactPoints()) {
						item = new DisplayItem();
						item.setTitle(Strings.getString(contactPoint.getBudiconName()));
						item.setIconDrawable(contactPoint.getBudiconName());
						item.setIconDrawableColor(themeColors.accentColor());
						item.setType(DisplayItem.TYPE.URL);
						item.setIdentifier1(contactPoint.getLink());

						itemList.add(item);
					}
				}
			}

			// A logged-in user for whom no section qualified gets the not-found text instead of an
			// empty list.
			if (itemList.size() > 0) {
				view.showArticleItems(itemList);
			} else {
				view.showArticleDetail(Strings.getString("contacts_not_found_title"), null);
			}
		} else {
			// Logged-out users get only the login-required text; no items are built.
			view.showArticlePrice(null, Strings.getString("login_necessary_message"));
		}
	}
}
