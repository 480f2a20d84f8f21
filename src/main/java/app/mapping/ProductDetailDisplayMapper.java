/*
 * Turns a single-product service response into the ordered rows of a product detail screen, and
 * returns them together with a second value that passes through unchanged. apply takes the
 * response from slot 0 of the input tuple and picks one article, either the one matching a scanned
 * EAN or the first. It then appends rows in a fixed order: a last-order stub, the media gallery,
 * title, amount, packaging and price, optional disposal and scale-price rows, availability, detail
 * links, variant rows and stock rows. After those come a heading plus a content block for each
 * link type, and finally contact points. The numeric type on each row selects how it is shown:
 * headings use 8, link rows 9 and recommendation carousels 12. The login flag decides whether
 * prices and stock are shown or replaced by login hints.
 */
package app.mapping;

import com.google.common.base.Optional;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;
import com.torlera.core.models.views.Status;

import org.jsoup.Jsoup;
import app.shop.AvailabilityStatusMapper;
import app.shop.Localizer;
import app.shop.Tuple;
import app.util.SixArgMapper;

import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ProductDetailDisplayMapper implements SixArgMapper<Tuple, ConfigResponse.CompanyConfig, Boolean, Optional<String>, Integer, Boolean, Tuple> {

    private final AvailabilityStatusMapper statusResolver;

    @Inject
    public ProductDetailDisplayMapper(AvailabilityStatusMapper statusResolver) {
        this.statusResolver = statusResolver;
    }

    /**
     * The input tuple must hold a GetSingleProductDataResponse at index 0, or the cast throws.
     * Index 1 is never read here beyond being copied into the result. hasLoginData is auto-unboxed
     * in several checks, so a null Boolean throws a NullPointerException.
     */
    @Override
    public Tuple apply(Tuple recoAndNumPool, ConfigResponse.CompanyConfig companyConfig, Boolean hasLoginData, Optional<String> scannedEan, Integer count, Boolean hasActiveSubscription) {
        List<ProductDetailDisplayItem> displayItems = new ArrayList<>();
        GetSingleProductDataResponse response = (GetSingleProductDataResponse) recoAndNumPool.get(0);

        // A type 0 row is always added first, and its last-order details always start as not
        // ordered. Nothing in this method ever sets them to ordered.
        ProductDetailDisplayItem lastOrderItem = new ProductDetailDisplayItem();
        lastOrderItem.setType(0);
        ProductDetailDisplayItem.LastOrderDetails lastOrderDetails = new ProductDetailDisplayItem.LastOrderDetails();
        lastOrderDetails.setOrdered(false);
        lastOrderItem.setLastOrderDetails(lastOrderDetails);
        displayItems.add(lastOrderItem);

        ProductDetailDisplayItem productImageItem = new ProductDetailDisplayItem();
        List<ProductDetailDisplayItem.ProductImage> productImages = new ArrayList<>();
        // Images (asset type "2") and videos (asset type "3") are collected into one gallery list
        // in asset order, and videos also carry their YouTube id. Assets of any other type add
        // nothing here.
        for (GetSingleProductDataResponse.Asset asset : response.getAssets()) {
            if ("2".equals(asset.getType())) {
                for (GetSingleProductDataResponse.Asset.Data image : asset.getData()) {
                    ProductDetailDisplayItem.ProductImage prodImage = new ProductDetailDisplayItem.ProductImage();
                    prodImage.setUrl(image.getUrl());
                    productImages.add(prodImage);
                }
            } else if ("3".equals(asset.getType())) {
                for (GetSingleProductDataResponse.Asset.Data video : asset.getData()) {
                    ProductDetailDisplayItem.ProductImage prodVideo = new ProductDetailDisplayItem.ProductImage();
                    prodVideo.setUrl(video.getUrl());
                    prodVideo.setYoutubeId(video.getYoutubeId());
                    productImages.add(prodVideo);
                }
            }
        }
        // If no image or video was found, a single placeholder with an empty URL keeps the gallery
        // non-empty and the row is disabled. For example, a product whose only asset has type "1"
        // gets a one-entry gallery with enabled set to false.
        boolean hasImages = true;
        if (productImages.size() == 0) {
            ProductDetailDisplayItem.ProductImage noImageImage = new ProductDetailDisplayItem.ProductImage();
            noImageImage.setUrl("");
            productImages.add(noImageImage);
            hasImages = false;
        }
        productImageItem.setProductImages(productImages);
        productImageItem.setType(1);
        productImageItem.setEnabled(hasImages);
        displayItems.add(productImageItem);

        ProductDetailDisplayItem productTitleItem = new ProductDetailDisplayItem();
        productTitleItem.setName(response.getName());
        // The designation may contain markup. Jsoup parses it and keeps only its visible text, so
        // a designation of "<b>Drill</b> set" becomes "Drill set".
        productTitleItem.setDescription(Jsoup.parse(response.getDesignation()).text());
        productTitleItem.setType(2);
        productTitleItem.setFavoriteInfo(new ProductDetailDisplayItem.FavoriteInfo());
        productTitleItem.setSubscriptionsAvailable(hasActiveSubscription);
        displayItems.add(productTitleItem);

        ProductDetailDisplayItem amountItem = new ProductDetailDisplayItem();
        amountItem.setAmount(count);
        amountItem.setType(3);
        displayItems.add(amountItem);

        ProductDetailDisplayItem packagingItem = new ProductDetailDisplayItem();
        packagingItem.setName(response.getNumber());
        GetSingleProductDataResponse.Article article = null;
        // Article choice: when a non-empty EAN was scanned, the first article whose EAN equals it
        // wins; otherwise, or when nothing matches, the first article is used. For articles with
        // EANs A and B, a scan of B picks the second one and a scan of C picks the first. The
        // articles list must not be empty, because get(0) throws on an empty list.
        if (scannedEan.isPresent() && scannedEan.get().length() > 0) {
            for (GetSingleProductDataResponse.Article art : response.getArticles()) {
                if (art.getEan().equals(scannedEan.get())) {
                    article = art;
                    break;
                }
            }
            if (article == null) {
                article = response.getArticles().get(0);
            }
        } else {
            article = response.getArticles().get(0);
        }
        // The pack size is the packing unit count, followed by the short unit type when one
        // exists. For example, 10 and "kg" give "10 kg", or just "10" without a unit. The result
        // fills placeholder {0} of the localized pattern.
        String packSize = String.valueOf(article.getPu());
        String quantityUnit = article.getQuantityUnit()!=null && article.getQuantityUnit().getShortType()!=null?packSize + " " + article.getQuantityUnit().getShortType():packSize;
        packagingItem.setPackagingSize(MessageFormat.format(Localizer.getString("productdetail_packsize"), quantityUnit));
        if (hasLoginData) {
            // A logged-in user without a per-quantity price sees a dash placeholder built with the
            // default locale's decimal separator, such as "-,--/-" or "-.--/-". In this branch the
            // regular price is left unset.
            if (response.getPricePSL() == null) {
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                String separator = String.valueOf(symbols.getDecimalSeparator());
                packagingItem.setPricePsl("-" + separator + "--/-");
            } else {
                packagingItem.setPrice(article.getPricePU());
                // The per-quantity price string must contain a "/", or reading index 1 throws. The
                // text before the slash, trimmed, is the price, and the text after it is an
                // untrimmed quantity code.
                String[] splitPrice = response.getPricePSL().split("/");
                String price = splitPrice[0].trim();
                String quantity = splitPrice[1];
                // quantity code after the slash: 1 = per 1, 2 = per 100, 3 = per 1000
                int pslUnit;
                // The switch matches only the exact strings "1", "2" and "3". Any other code,
                // including one with spaces around it, gives 0.
                switch (quantity) {
                    case "1":
                        pslUnit = 1;
                        break;
                    case "2":
                        pslUnit = 100;
                        break;
                    case "3":
                        pslUnit = 1000;
                        break;
                    default:
                        pslUnit = 0;
                        break;
                }
                // Worked example: "4,99/2" with short unit type "m" gives the price "4,99" and
                // unit 100, so pslUnitStr is "100 m". The pattern then receives {0} = "100 m" and
                // {1} = "4,99".
                String pslUnitStr = Integer.toString(pslUnit);
                pslUnitStr = article.getQuantityUnit()!=null && article.getQuantityUnit().getShortType()!=null?pslUnitStr + " " + article.getQuantityUnit().getShortType():pslUnitStr;
                packagingItem.setPricePsl(MessageFormat.format(Localizer.getString("productdetail_price_psl"), pslUnitStr, price));
            }
        } else {
            // Without login data no price is shown. The price field holds a localized login hint
            // instead, and no per-quantity price is set.
            packagingItem.setPrice(Localizer.getString("productdetail_logininfo"));
        }
        packagingItem.setType(4);
        displayItems.add(packagingItem);

        // The disposal cost row appears only for logged-in users and positive costs. The amount is
        // formatted with the currency formatter for the response currency, and the quantity uses
        // the long unit type. For example, a cost of 2.5 for 10 units of a long type yields "{0} =
        // formatted 2.5, {1} = 10 plus that type".
        if (article.getDisposalCosts() > 0 && hasLoginData) {
            ProductDetailDisplayItem disposalCostsItem = new ProductDetailDisplayItem();
            disposalCostsItem.setType(5);
            NumberFormat formatter = Localizer.formatCurrency(response.getCurrency());
            String disposalCost = formatter.format(article.getDisposalCosts());
            String disposalQuantity = String.valueOf(article.getPu());
            disposalQuantity = article.getQuantityUnit()!=null && article.getQuantityUnit().getLongType()!=null?disposalQuantity + " " + article.getQuantityUnit().getLongType():disposalQuantity;
            disposalCostsItem.setDescription(MessageFormat.format(Localizer.getString("product_detail_disposal_costs"), disposalCost, disposalQuantity));
            displayItems.add(disposalCostsItem);
        }

        // Any non-null scale price info, even an empty one, adds the static scale prices row.
        if (article.getScalePriceInfos() != null) {
            ProductDetailDisplayItem scalePriceItem = new ProductDetailDisplayItem();
            scalePriceItem.setType(6);
            scalePriceItem.setDescription(Localizer.getString("productdetail_scaled_prices"));
            scalePriceItem.setIconName("ecommerce_tag_a");
            displayItems.add(scalePriceItem);
        }

        // The type 7 availability row is always added. Only the stock value
        // "AVAILABLE_DISCONTINUED_ITEM" gives it a description: the singular text when exactly one
        // packing unit remains, and the plural text otherwise, including for 0.
        ProductDetailDisplayItem availabilityItem = new ProductDetailDisplayItem();
        availabilityItem.setType(7);
        if ("AVAILABLE_DISCONTINUED_ITEM".equals(article.getStock())) {
            long availableQuantity = article.getAvailableQuantityInPackingUnits();
            String availQuantityDescription = article.getQuantityUnit()!=null && article.getQuantityUnit().getLongType()!=null?availableQuantity + " " + article.getQuantityUnit().getLongType():String.valueOf(availableQuantity);
            if( availableQuantity == 1 ) {
                availabilityItem.setDescription(MessageFormat.format(Localizer.getString("discontinued_article_text_single"), availQuantityDescription));
            } else {
                availabilityItem.setDescription(MessageFormat.format(Localizer.getString("discontinued_article_text_multi"), availQuantityDescription));
            }
        }
        displayItems.add(availabilityItem);

        ProductDetailDisplayItem detailItem = new ProductDetailDisplayItem();
        detailItem.setName(Localizer.getString("productdetail_detail_heading_lowercase"));
        detailItem.setType(8);
        displayItems.add(detailItem);

        // Description and technical data each add a type 9 row only when they are non-null and
        // non-empty. The raw HTML is passed through unchanged for display.
        if (response.getDescription() != null && response.getDescription().length() > 0) {
            ProductDetailDisplayItem descriptionDetailItem = new ProductDetailDisplayItem();
            descriptionDetailItem.setName(Localizer.getString("productdetail_tab_description"));
            descriptionDetailItem.setDescription(Localizer.getString("productdetail_more_information"));
            descriptionDetailItem.setHtmlDescription(response.getDescription());
            descriptionDetailItem.setType(9);
            displayItems.add(descriptionDetailItem);
        }

        if (response.getTechnical() != null && response.getTechnical().length() > 0) {
            ProductDetailDisplayItem technicalDetailItem = new ProductDetailDisplayItem();
            technicalDetailItem.setName(Localizer.getString("productdetail_tab_technical"));
            technicalDetailItem.setDescription(Localizer.getString("productdetail_more_information"));
            technicalDetailItem.setHtmlDescription(response.getTechnical());
            technicalDetailItem.setType(9);
            displayItems.add(technicalDetailItem);
        }

        // any asset that is not of type 1, 2 or 3 counts as a document
        boolean hasDocuments = false;
        // The loop stops at the first matching asset, so any number of document assets produces a
        // single documents row.
        for (GetSingleProductDataResponse.Asset asset : response.getAssets()) {
            if (!asset.getType().equals("1") && !asset.getType().equals("2") && !asset.getType().equals("3")) {
                hasDocuments = true;
                break;
            }
        }

        if (hasDocuments) {
            ProductDetailDisplayItem documentsItem = new ProductDetailDisplayItem();
            documentsItem.setName(Localizer.getString("productdetail_tab_documents"));
            documentsItem.setDescription(Localizer.getString("productdetail_documents_detail"));
            documentsItem.setType(9);
            displayItems.add(documentsItem);
        }

        // The variants heading and its two rows are added for every product, whatever the response
        // holds. The second row's text inserts the product name as {0}.
        ProductDetailDisplayItem alternativesItem = new ProductDetailDisplayItem();
        alternativesItem.setName(Localizer.getString("productdetail_variants_heading_lowercase"));
        alternativesItem.setType(8);
        displayItems.add(alternativesItem);

        ProductDetailDisplayItem aehnlichItem = new ProductDetailDisplayItem();
        aehnlichItem.setName(Localizer.getString("productdetail_aehnlich"));
        aehnlichItem.setDescription(Localizer.getString("productdetail_aehnlich_detail"));
        aehnlichItem.setType(9);
        displayItems.add(aehnlichItem);

        ProductDetailDisplayItem similarItem = new ProductDetailDisplayItem();
        similarItem.setName(Localizer.getString("productdetail_similar"));
        similarItem.setDescription(MessageFormat.format(Localizer.getString("productdetail_similar_detail"), response.getName()));
        similarItem.setType(9);
        displayItems.add(similarItem);

        ProductDetailDisplayItem availabilityHeadingItem = new ProductDetailDisplayItem();
        availabilityHeadingItem.setName(Localizer.getString("productdetail_availability_heading_lowercase"));
        availabilityHeadingItem.setType(8);
        displayItems.add(availabilityHeadingItem);

        ProductDetailDisplayItem availabilityCentralItem = new ProductDetailDisplayItem();
        availabilityCentralItem.setName(Localizer.getString("productdetail_availability_central"));
        // For logged-in users, the resolver maps the stock value and quantity to a description and
        // colour. A null status leaves both unset, so the row shows only its name. Logged-out
        // users get a grey login hint instead.
        if (hasLoginData) {
            Status status = statusResolver.mapStatus(article.getStock(), article.getAvailableQuantityInPackingUnits());
            if (status != null) {
                availabilityCentralItem.setDescription(status.getDescription());
                availabilityCentralItem.setColor(status.getColor());
            }
        } else {
            availabilityCentralItem.setDescription(Localizer.getString("productdetail_availability_login"));
            availabilityCentralItem.setColor("#959595");
        }
        availabilityCentralItem.setType(10);
        displayItems.add(availabilityCentralItem);

        // The branch availability row is added when branches are enabled or the company ID equals
        // "1543", and nearby availability is not disabled. The row carries only its name and a
        // grey colour.
        if ((companyConfig.isBranches() || "1543".equals(companyConfig.getCompanyID())) && !companyConfig.isDisableAvailabilityNearby()) {
            ProductDetailDisplayItem branchItem = new ProductDetailDisplayItem();
            branchItem.setName(Localizer.getString("productdetail_availability_branch"));
            branchItem.setType(10);
            branchItem.setColor("#959595");
            displayItems.add(branchItem);
        }

        // Link type 4 (scope of delivery): the first loop adds one heading as soon as any type 4
        // link exists. The second loop then adds one type 11 row per such link. Unsellable links
        // show a localized note in place of the product and are disabled.
        if (response.getLinks() != null) {
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 4) {
                    ProductDetailDisplayItem scopeOfDeliveryHeadingItem = new ProductDetailDisplayItem();
                    scopeOfDeliveryHeadingItem.setName(Localizer.getString("productdetail_scopeofdelivery_lowercase"));
                    scopeOfDeliveryHeadingItem.setType(8);
                    displayItems.add(scopeOfDeliveryHeadingItem);
                    break;
                }
            }

            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 4) {
                    ProductDetailDisplayItem scopeOfDeliveryItem = new ProductDetailDisplayItem();
                    scopeOfDeliveryItem.setImageUrl(link.getImageUrl());
                    scopeOfDeliveryItem.setName(link.getName());
                    scopeOfDeliveryItem.setDescription(link.isSellable() ? link.getProduct() : Localizer.getString("scope_of_delivery_not_sellable"));
                    scopeOfDeliveryItem.setAmount(link.getQuantity());
                    scopeOfDeliveryItem.setType(11);
                    scopeOfDeliveryItem.setEnabled(link.isSellable());
                    scopeOfDeliveryItem.setShipmentDetail(link.getShipmentDetail());
                    displayItems.add(scopeOfDeliveryItem);
                }
            }
        }

        // Each link section follows the same pattern: at most one heading, then all links of that
        // type gathered into a single type 12 carousel row. The sections run in the order 4, 2, 3,
        // 6, 5, 1. Link types map to these recommendation types: 2 to 2, 3 to 3, 6 to 5, 5 to 4,
        // and 1 to 0 or 1.
        if (response.getLinks() != null) {
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 2) {
                    ProductDetailDisplayItem accessoriesHeadingItem = new ProductDetailDisplayItem();
                    accessoriesHeadingItem.setName(Localizer.getString("productdetail_reqaccessories_heading_lowercase"));
                    accessoriesHeadingItem.setType(8);
                    displayItems.add(accessoriesHeadingItem);
                    break;
                }
            }

            List<Recommendation> recommendations = new ArrayList<>();
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 2) {
                    Recommendation recommendation = new Recommendation();
                    recommendation.setName(link.getName());
                    recommendation.setImageUrl(link.getImageUrl());
                    recommendation.setId(link.getProduct());
                    recommendation.setType(2);
                    recommendation.setDesignation(link.getDesignation());
                    recommendations.add(recommendation);
                }
            }
            if (recommendations.size() > 0) {
                ProductDetailDisplayItem optionalAccessoriesItem = new ProductDetailDisplayItem();
                optionalAccessoriesItem.setRecommendations(recommendations);
                optionalAccessoriesItem.setType(12);
                displayItems.add(optionalAccessoriesItem);
            }
        }

        if (response.getLinks() != null) {
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 3) {
                    ProductDetailDisplayItem accessoriesHeadingItem = new ProductDetailDisplayItem();
                    accessoriesHeadingItem.setName(Localizer.getString("productdetail_optaccessories_heading_lowercase"));
                    accessoriesHeadingItem.setType(8);
                    displayItems.add(accessoriesHeadingItem);
                    break;
                }
            }

            List<Recommendation> recommendations = new ArrayList<>();
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 3) {
                    Recommendation recommendation = new Recommendation();
                    recommendation.setName(link.getName());
                    recommendation.setImageUrl(link.getImageUrl());
                    recommendation.setId(link.getProduct());
                    recommendation.setType(3);
                    recommendation.setDesignation(link.getDesignation());
                    recommendations.add(recommendation);
                }
            }
            if (recommendations.size() > 0) {
                ProductDetailDisplayItem optionalAccessoriesItem = new ProductDetailDisplayItem();
                optionalAccessoriesItem.setRecommendations(recommendations);
                optionalAccessoriesItem.setType(12);
                displayItems.add(optionalAccessoriesItem);
            }
        }

        if (response.getLinks() != null) {
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 6) {
                    ProductDetailDisplayItem additiveHeadingItem = new ProductDetailDisplayItem();
                    additiveHeadingItem.setName(Localizer.getString("productdetail_additive_articles_heading"));
                    additiveHeadingItem.setType(8);
                    displayItems.add(additiveHeadingItem);
                    break;
                }
            }

            List<Recommendation> recommendations = new ArrayList<>();
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 6) {
                    Recommendation recommendation = new Recommendation();
                    recommendation.setName(link.getName());
                    recommendation.setImageUrl(link.getImageUrl());
                    recommendation.setId(link.getProduct());
                    recommendation.setType(5);
                    recommendation.setDesignation(link.getDesignation());
                    recommendations.add(recommendation);
                }
            }
            if (recommendations.size() > 0) {
                ProductDetailDisplayItem optionalAccessoriesItem = new ProductDetailDisplayItem();
                optionalAccessoriesItem.setRecommendations(recommendations);
                optionalAccessoriesItem.setType(12);
                displayItems.add(optionalAccessoriesItem);
            }
        }

        if (response.getLinks() != null) {
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 5) {
                    ProductDetailDisplayItem suitableGlovesHeadingItem = new ProductDetailDisplayItem();
                    suitableGlovesHeadingItem.setName(Localizer.getString("productdetail_suitablegloves_heading_lowercase"));
                    suitableGlovesHeadingItem.setType(8);
                    displayItems.add(suitableGlovesHeadingItem);
                    break;
                }
            }

            // Link type 5 rows use the link's model, not its product, as the id. Their designation
            // is the localized permeation level text rather than the link designation.
            List<Recommendation> recommendations = new ArrayList<>();
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 5) {
                    Recommendation recommendation = new Recommendation();
                    recommendation.setName(link.getName());
                    recommendation.setImageUrl(link.getImageUrl());
                    recommendation.setId(link.getModel());
                    recommendation.setType(4);
                    recommendation.setDesignation(MessageFormat.format(Localizer.getString("productdetail_permeationlevel"), link.getPermeationLevel()));
                    recommendations.add(recommendation);
                }
            }
            if (recommendations.size() > 0) {
                ProductDetailDisplayItem optionalAccessoriesItem = new ProductDetailDisplayItem();
                optionalAccessoriesItem.setRecommendations(recommendations);
                optionalAccessoriesItem.setType(12);
                displayItems.add(optionalAccessoriesItem);
            }
        }

        if (response.getLinks() != null) {
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 1) {
                    ProductDetailDisplayItem recoHeadingItem = new ProductDetailDisplayItem();
                    recoHeadingItem.setName(Localizer.getString("productdetail_reco_heading_lowercase"));
                    recoHeadingItem.setType(8);
                    displayItems.add(recoHeadingItem);
                    break;
                }
            }

            // i counts only type 1 links and starts at 1. For links of types [1, 2, 1], the two
            // recommendations get identifier1 "1" and "2".
            List<Recommendation> recommendations = new ArrayList<>();
            int i = 1;
            for (GetSingleProductDataResponse.Link link : response.getLinks()) {
                if (link.getType() == 1) {
                    Recommendation recommendation = new Recommendation();
                    recommendation.setName(link.getName());
                    recommendation.setImageUrl(link.getImageUrl());
                    // A link with a model is identified by that model and gets type 0. A link
                    // without one falls back to its product and gets type 1.
                    recommendation.setId(link.getModel() != null ? link.getModel() : link.getProduct());
                    recommendation.setType(link.getModel() != null ? 0 : 1);
                    recommendation.setDesignation(link.getDesignation());
                    // The reco ID is split at "@": identifier2 is the second segment and
                    // identifier3 the first. For example, "abc@xyz" gives identifier2 "xyz" and
                    // identifier3 "abc". A non-null ID without "@" makes index 1 throw.
                    if (response.getRecoID() != null) {
                        recommendation.setIdentifier1(String.valueOf(i)).setIdentifier2(response.getRecoID().split("@")[1]).setIdentifier3(response.getRecoID().split("@")[0]);
                    }
                    recommendations.add(recommendation);
                    i += 1;
                }
            }
            if (recommendations.size() > 0) {
                ProductDetailDisplayItem recommendationsItem = new ProductDetailDisplayItem();
                recommendationsItem.setRecommendations(recommendations);
                recommendationsItem.setType(12);
                displayItems.add(recommendationsItem);
            }
        }

        // Contact points flagged as hidden in product detail are skipped. The service question row
        // is added only if at least one visible point remains, each carrying its icon name and
        // link.
        if (companyConfig.getContactPoints() != null && companyConfig.getContactPoints().size() > 0) {
            List<ProductDetailDisplayItem.ContactPoint> contactPoints = new ArrayList<>();
            for (ConfigResponse.ContactPoint contactPoint : companyConfig.getContactPoints()) {
                if( contactPoint.isHideInProductDetail() ) {
                    continue;
                }
                ProductDetailDisplayItem.ContactPoint displayedContactPoint = new ProductDetailDisplayItem.ContactPoint();
                contactPoints.add(displayedContactPoint.setImage(contactPoint.getBudiconName()).setLink(contactPoint.getLink()));
            }
            if (contactPoints.size() > 0) {
                ProductDetailDisplayItem contactPointsItem = new ProductDetailDisplayItem();
                contactPointsItem.setType(13);
                contactPointsItem.setName(Localizer.getString("productdetail_service_question"));
                contactPointsItem.setContactPoints(contactPoints);
                displayItems.add(contactPointsItem);
            }
        }

        // The result pairs the finished row list with element 1 of the input tuple, passed on
        // unchanged.
        return new Tuple(displayItems, recoAndNumPool.get(1));
    }
}
