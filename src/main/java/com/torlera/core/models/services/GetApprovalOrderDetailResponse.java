/*
 * Holds the answer to a request for one approval order's details as plain mutable data: a status
 * string and a Requisition tree. A Requisition carries header strings, two totals, a User, two
 * Addresses and a list of ItemGroups, and each ItemGroup carries its own Items, Coupons and
 * additional cost entries. Objects are created empty by no-argument constructors and filled
 * through setters; nothing is checked or computed, so totals hold whatever the caller set. Each
 * class defines equals and hashCode over all of its own fields, recursing into nested objects and
 * lists, and a toString that prints the whole tree.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.AdditionCostItem;
import com.torlera.core.models.services.helpers.QuantityUnit;

import java.util.List;

/**
 * Top-level response, built empty and filled through its two setters; equals, hashCode and
 * toString below look only at statusCode and requisition, so fields of the parent class never
 * affect them.
 */
public class GetApprovalOrderDetailResponse extends IntershopServiceResponse {

	/**
	 * Status strings for comparing with getStatusCode(); setStatusCode accepts any string, so
	 * writing OK.equals(response.getStatusCode()) gives false instead of throwing when no status
	 * was set.
	 */
	public static final String OK = "OK";
	public static final String NOT_VALID = "NOT_VALID";
	public static final String ERROR_AUTHENTICATION = "ERROR_AUTHENTICATION";
	public static final String WORKFLOW_NOT_FOUND = "WORKFLOW_NOT_FOUND";

	/**
	 * Null until setStatusCode is called; equals and hashCode treat null as a value of its own.
	 */
	private String statusCode;
	/**
	 * Root of the order data; null until set, and then the only path to users, addresses, groups
	 * and items.
	 */
	private GetApprovalOrderDetailResponse.Requisition requisition;

	/**
	 * One group of an order's lines under a supplier name, with the group's own totals, extra cost
	 * entries, items and coupons.
	 */
	public static class ItemGroup{
		private String supplierName;
		/**
		 * Group totals are stored as given and are never summed from the items, so they can
		 * disagree with the items if a caller sets them so.
		 */
		private double totalNetPrice;
		private double totalGrossPrice;
		private List<AdditionCostItem> additionCostItems;
		/**
		 * Stored by reference: the setter keeps the caller's list itself, so later changes to that
		 * list show through this object and change its equals and hashCode.
		 */
		private List<GetApprovalOrderDetailResponse.Item> items;
		private List<GetApprovalOrderDetailResponse.Coupon> coupons;

		public ItemGroup() {
		}

		public String getSupplierName() {
			return this.supplierName;
		}

		public double getTotalNetPrice() {
			return this.totalNetPrice;
		}

		public double getTotalGrossPrice() {
			return this.totalGrossPrice;
		}

		public List<AdditionCostItem> getAdditionCostItems() {
			return this.additionCostItems;
		}

		public List<GetApprovalOrderDetailResponse.Item> getItems() {
			return this.items;
		}

		public List<GetApprovalOrderDetailResponse.Coupon> getCoupons() {
			return this.coupons;
		}

		public void setSupplierName(String supplierName) {
			this.supplierName = supplierName;
		}

		public void setTotalNetPrice(double totalNetPrice) {
			this.totalNetPrice = totalNetPrice;
		}

		public void setTotalGrossPrice(double totalGrossPrice) {
			this.totalGrossPrice = totalGrossPrice;
		}

		public void setAdditionCostItems(List<AdditionCostItem> additionCostItems) {
			this.additionCostItems = additionCostItems;
		}

		public void setItems(List<GetApprovalOrderDetailResponse.Item> items) {
			this.items = items;
		}

		public void setCoupons(List<GetApprovalOrderDetailResponse.Coupon> coupons) {
			this.coupons = coupons;
		}

		/**
		 * Uses getClass() rather than instanceof, so an instance of a subclass never equals an
		 * ItemGroup. Doubles go through Double.compare, which treats NaN as equal to NaN and 0.0
		 * as different from -0.0.
		 */
		@Override
		public boolean equals(Object o) {
			if(this == o) {
				return true;
			} else if(o != null && this.getClass() == o.getClass()) {
				GetApprovalOrderDetailResponse.ItemGroup itemGroup = (GetApprovalOrderDetailResponse.ItemGroup)o;
				// The two primitive totals are checked first and end the comparison early. For
				// example, totals of 0.0 and -0.0 make two groups unequal, since
				// Double.compare(-0.0, 0.0) returns -1 even though -0.0 == 0.0 is true.
				if(Double.compare(itemGroup.totalNetPrice, this.totalNetPrice) != 0) {
					return false;
				} else if(Double.compare(itemGroup.totalGrossPrice, this.totalGrossPrice) != 0) {
					return false;
				} else {
					if(this.supplierName != null) {
						if(!this.supplierName.equals(itemGroup.supplierName)) {
							return false;
						}
					} else if(itemGroup.supplierName != null) {
						return false;
					}

					// Each nullable field follows the same pattern: two nulls match, null against
					// non-null fails, otherwise the field's own equals decides.
					if(this.additionCostItems != null) {
						if(!this.additionCostItems.equals(itemGroup.additionCostItems)) {
							return false;
						}
					} else if(itemGroup.additionCostItems != null) {
						return false;
					}

					if(this.items != null) {
						// List.equals compares element by element in order, so items [A, B] and
						// [B, A] make two groups unequal.
						if(!this.items.equals(itemGroup.items)) {
							return false;
						}
					} else if(itemGroup.items != null) {
						return false;
					}

					// The last field's outcome is returned directly; null coupons equal only null,
					// and an empty list does not equal null.
					return this.coupons != null?this.coupons.equals(itemGroup.coupons):itemGroup.coupons == null;
				}
			} else {
				return false;
			}
		}

		/**
		 * Hash is built by repeated result = 31 * result + fieldHash over the same six fields
		 * equals compares, with null contributing 0, so equal groups always hash alike. The int
		 * arithmetic may overflow and wrap, which is harmless for hashing.
		 */
		@Override
		public int hashCode() {
			int result = this.supplierName != null?this.supplierName.hashCode():0;
			long temp = Double.doubleToLongBits(this.totalNetPrice);
			// A double is hashed from its bits: >>> binds tighter than ^, so this is temp ^ (temp
			// >>> 32), folding high and low halves. For 1.0 the bits are 0x3FF0000000000000, the
			// fold gives 0x3FF000003FF00000, and the int cast keeps 0x3FF00000, which is
			// 1072693248.
			result = 31 * result + (int)(temp ^ temp >>> 32);
			temp = Double.doubleToLongBits(this.totalGrossPrice);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			result = 31 * result + (this.additionCostItems != null?this.additionCostItems.hashCode():0);
			result = 31 * result + (this.items != null?this.items.hashCode():0);
			result = 31 * result + (this.coupons != null?this.coupons.hashCode():0);
			return result;
		}

		/**
		 * Prints each nested list through List.toString, which in turn calls each element's
		 * toString, so one call prints every item and coupon of the group.
		 */
		@Override
		public String toString() {
			return "ItemGroup{" +
					"supplierName=\'" + this.supplierName + '\'' +
					", totalNetPrice=" + this.totalNetPrice +
					", totalGrossPrice=" + this.totalGrossPrice +
					", additionCostItems=" + this.additionCostItems +
					", items=" + this.items +
					", coupons=" + this.coupons +
					'}';
		}
	}

	/**
	 * The order itself: header strings, totals, the ordering user, invoice and delivery addresses,
	 * order-level extra cost entries and the item groups.
	 */
	public static class Requisition{
		private String documentNo;
		private String customerNo;
		private String customerOrderNumber;
		private String currencyCode;
		private String currencySymbol;
		private String paymentMethod;
		private String orderRemark;
		/**
		 * One field serves two accessor pairs, getRequestDeliveryDate/setRequestDeliveryDate and
		 * getRequestedDeliveryDate/setRequestedDeliveryDate, so whichever setter ran last decides
		 * what both getters return.
		 */
		private String requestedDeliveryDate;
		private String costUnit;
		private String costUnitType;
		/**
		 * Order totals are stored as set and never derived from the item groups or the cost
		 * entries.
		 */
		private double totalNetPrice;
		private double totalGrossPrice;
		private GetApprovalOrderDetailResponse.User user;
		private List<AdditionCostItem> additionCostItems;
		private List<GetApprovalOrderDetailResponse.ItemGroup> itemGroups;
		/**
		 * Address here resolves to the nested GetApprovalOrderDetailResponse.Address class below,
		 * as does the type of shipToAddress.
		 */
		private Address invoiceToAddress;
		private Address shipToAddress;

		public Requisition() {
		}

		public String getDocumentNo() {
			return this.documentNo;
		}

		public String getCustomerNo() {
			return this.customerNo;
		}

		public String getCustomerOrderNumber() {
			return this.customerOrderNumber;
		}

		public String getCurrencyCode() {
			return this.currencyCode;
		}

		public String getCurrencySymbol() {
			return this.currencySymbol;
		}

		public String getPaymentMethod() {
			return this.paymentMethod;
		}

		public String getOrderRemark() {
			return this.orderRemark;
		}

		/**
		 * Returns the same field as getRequestedDeliveryDate; both names read one value.
		 */
		public String getRequestDeliveryDate() {
			return this.requestedDeliveryDate;
		}

		public String getRequestedDeliveryDate() {
			return this.requestedDeliveryDate;
		}

		public String getCostUnit() {
			return this.costUnit;
		}

		public String getCostUnitType() {
			return this.costUnitType;
		}

		public double getTotalNetPrice() {
			return this.totalNetPrice;
		}

		public double getTotalGrossPrice() {
			return this.totalGrossPrice;
		}

		public GetApprovalOrderDetailResponse.User getUser() {
			return this.user;
		}

		public List<AdditionCostItem> getAdditionCostItems() {
			return this.additionCostItems;
		}

		public List<GetApprovalOrderDetailResponse.ItemGroup> getItemGroups() {
			return this.itemGroups;
		}

		public Address getInvoiceToAddress() {
			return this.invoiceToAddress;
		}

		public Address getShipToAddress() {
			return this.shipToAddress;
		}

		public void setDocumentNo(String documentNo) {
			this.documentNo = documentNo;
		}

		public void setCustomerNo(String customerNo) {
			this.customerNo = customerNo;
		}

		public void setCustomerOrderNumber(String customerOrderNumber) {
			this.customerOrderNumber = customerOrderNumber;
		}

		public void setCurrencyCode(String currencyCode) {
			this.currencyCode = currencyCode;
		}

		public void setCurrencySymbol(String currencySymbol) {
			this.currencySymbol = currencySymbol;
		}

		public void setPaymentMethod(String paymentMethod) {
			this.paymentMethod = paymentMethod;
		}

		public void setOrderRemark(String orderRemark) {
			this.orderRemark = orderRemark;
		}

		/**
		 * Writes the same field as setRequestedDeliveryDate; calling both leaves the second value
		 * in place.
		 */
		public void setRequestDeliveryDate(String requestDeliveryDate) {
			this.requestedDeliveryDate = requestDeliveryDate;
		}

		public void setRequestedDeliveryDate(String requestedDeliveryDate) {
			this.requestedDeliveryDate = requestedDeliveryDate;
		}

		public void setCostUnit(String costUnit) {
			this.costUnit = costUnit;
		}

		public void setCostUnitType(String costUnitType) {
			this.costUnitType = costUnitType;
		}

		public void setTotalNetPrice(double totalNetPrice) {
			this.totalNetPrice = totalNetPrice;
		}

		public void setTotalGrossPrice(double totalGrossPrice) {
			this.totalGrossPrice = totalGrossPrice;
		}

		public void setUser(GetApprovalOrderDetailResponse.User user) {
			this.user = user;
		}

		public void setAdditionCostItems(List<AdditionCostItem> additionCostItems) {
			this.additionCostItems = additionCostItems;
		}

		/**
		 * Keeps the caller's list as is; a null or empty list is accepted, and equals tells them
		 * apart.
		 */
		public void setItemGroups(List<GetApprovalOrderDetailResponse.ItemGroup> itemGroups) {
			this.itemGroups = itemGroups;
		}

		public void setInvoiceToAddress(Address invoiceToAddress) {
			this.invoiceToAddress = invoiceToAddress;
		}

		public void setShipToAddress(Address shipToAddress) {
			this.shipToAddress = shipToAddress;
		}

		/**
		 * Deep comparison: beyond its own strings and totals it calls equals on the user, both
		 * addresses and the item group list, which in turn compares every group, item and coupon.
		 * The cost therefore grows with the size of the whole order.
		 */
		@Override
		public boolean equals(Object o) {
			if(this == o) {
				return true;
			} else if(o != null && this.getClass() == o.getClass()) {
				GetApprovalOrderDetailResponse.Requisition requisition = (GetApprovalOrderDetailResponse.Requisition)o;
				// The two totals are compared first with Double.compare, so a NaN total matches a
				// NaN total, and 0.0 against -0.0 ends the check with false.
				if(Double.compare(requisition.totalNetPrice, this.totalNetPrice) != 0) {
					return false;
				} else if(Double.compare(requisition.totalGrossPrice, this.totalGrossPrice) != 0) {
					return false;
				} else {
					if(this.documentNo != null) {
						if(!this.documentNo.equals(requisition.documentNo)) {
							return false;
						}
					} else if(requisition.documentNo != null) {
						return false;
					}

					if(this.customerNo != null) {
						if(!this.customerNo.equals(requisition.customerNo)) {
							return false;
						}
					} else if(requisition.customerNo != null) {
						return false;
					}

					if(this.customerOrderNumber != null) {
						if(!this.customerOrderNumber.equals(requisition.customerOrderNumber)) {
							return false;
						}
					} else if(requisition.customerOrderNumber != null) {
						return false;
					}

					if(this.currencyCode != null) {
						if(!this.currencyCode.equals(requisition.currencyCode)) {
							return false;
						}
					} else if(requisition.currencyCode != null) {
						return false;
					}

					if(this.currencySymbol != null) {
						if(!this.currencySymbol.equals(requisition.currencySymbol)) {
							return false;
						}
					} else if(requisition.currencySymbol != null) {
						return false;
					}

					if(this.paymentMethod != null) {
						if(!this.paymentMethod.equals(requisition.paymentMethod)) {
							return false;
						}
					} else if(requisition.paymentMethod != null) {
						return false;
					}

					if(this.orderRemark != null) {
						if(!this.orderRemark.equals(requisition.orderRemark)) {
							return false;
						}
					} else if(requisition.orderRemark != null) {
						return false;
					}

					// Only the single stored date string is compared, whichever setter wrote it.
					if(this.requestedDeliveryDate != null) {
						if(!this.requestedDeliveryDate.equals(requisition.requestedDeliveryDate)) {
							return false;
						}
					} else if(requisition.requestedDeliveryDate != null) {
						return false;
					}

					if(this.costUnit != null) {
						if(!this.costUnit.equals(requisition.costUnit)) {
							return false;
						}
					} else if(requisition.costUnit != null) {
						return false;
					}

					if(this.costUnitType != null) {
						if(!this.costUnitType.equals(requisition.costUnitType)) {
							return false;
						}
					} else if(requisition.costUnitType != null) {
						return false;
					}

					// The user is compared with User.equals below, field by field over its five
					// strings.
					if(this.user != null) {
						if(!this.user.equals(requisition.user)) {
							return false;
						}
					} else if(requisition.user != null) {
						return false;
					}

					if(this.additionCostItems != null) {
						if(!this.additionCostItems.equals(requisition.additionCostItems)) {
							return false;
						}
					} else if(requisition.additionCostItems != null) {
						return false;
					}

					// Group order matters, since List.equals walks both lists in step; the same
					// groups listed in another order make two requisitions unequal.
					if(this.itemGroups != null) {
						if(!this.itemGroups.equals(requisition.itemGroups)) {
							return false;
						}
					} else if(requisition.itemGroups != null) {
						return false;
					}

					if(this.invoiceToAddress != null) {
						if(!this.invoiceToAddress.equals(requisition.invoiceToAddress)) {
							return false;
						}
					} else if(requisition.invoiceToAddress != null) {
						return false;
					}

					// Ship-to address is compared last, through Address.equals over its nine
					// strings.
					return this.shipToAddress != null?this.shipToAddress.equals(requisition.shipToAddress):requisition.shipToAddress == null;
				}
			} else {
				return false;
			}
		}

		/**
		 * Folds the same seventeen fields equals compares, though in another order; the order only
		 * changes the number produced, not the rule that equal requisitions hash alike. Because
		 * every field is mutable, changing any of them after the object is put into a hash-based
		 * set or map leaves it under the old hash.
		 */
		@Override
		public int hashCode() {
			int result = this.documentNo != null?this.documentNo.hashCode():0;
			result = 31 * result + (this.customerNo != null?this.customerNo.hashCode():0);
			result = 31 * result + (this.customerOrderNumber != null?this.customerOrderNumber.hashCode():0);
			result = 31 * result + (this.currencyCode != null?this.currencyCode.hashCode():0);
			result = 31 * result + (this.currencySymbol != null?this.currencySymbol.hashCode():0);
			result = 31 * result + (this.paymentMethod != null?this.paymentMethod.hashCode():0);
			result = 31 * result + (this.orderRemark != null?this.orderRemark.hashCode():0);
			result = 31 * result + (this.requestedDeliveryDate != null?this.requestedDeliveryDate.hashCode():0);
			result = 31 * result + (this.costUnit != null?this.costUnit.hashCode():0);
			result = 31 * result + (this.costUnitType != null?this.costUnitType.hashCode():0);
			// The totals go through the same bit fold as in ItemGroup, and doubleToLongBits maps
			// every NaN to one bit pattern, which keeps NaN totals consistent with Double.compare
			// in equals.
			long temp = Double.doubleToLongBits(this.totalNetPrice);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			temp = Double.doubleToLongBits(this.totalGrossPrice);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			// Hashing the user, lists and addresses recurses through their own hashCode methods,
			// so this walks the whole order tree.
			result = 31 * result + (this.user != null?this.user.hashCode():0);
			result = 31 * result + (this.additionCostItems != null?this.additionCostItems.hashCode():0);
			result = 31 * result + (this.itemGroups != null?this.itemGroups.hashCode():0);
			result = 31 * result + (this.invoiceToAddress != null?this.invoiceToAddress.hashCode():0);
			result = 31 * result + (this.shipToAddress != null?this.shipToAddress.hashCode():0);
			return result;
		}

		/**
		 * Strings are wrapped in single quotes, so a null string prints as 'null' inside the
		 * quotes; nested objects and lists print without quotes through their own toString.
		 */
		@Override
		public String toString() {
			return "Requisition{" +
					"documentNo=\'" + this.documentNo + '\'' +
					", customerNo=\'" + this.customerNo + '\'' +
					", customerOrderNumber=\'" + this.customerOrderNumber + '\'' +
					", currencyCode=\'" + this.currencyCode + '\'' +
					", currencySymbol=\'" + this.currencySymbol + '\'' +
					", paymentMethod=\'" + this.paymentMethod + '\'' +
					", orderRemark=\'" + this.orderRemark + '\'' +
					", requestedDeliveryDate=\'" + this.requestedDeliveryDate + '\'' +
					", costUnit=\'" + this.costUnit + '\'' +
					", costUnitType=\'" + this.costUnitType + '\'' +
					", totalNetPrice=" + this.totalNetPrice +
					", totalGrossPrice=" + this.totalGrossPrice +
					", user=" + this.user +
					", additionCostItems=" + this.additionCostItems +
					", itemGroups=" + this.itemGroups +
					", invoiceToAddress=" + this.invoiceToAddress +
					", shipToAddress=" + this.shipToAddress +
					'}';
		}
	}

	/**
	 * One order line: quantity and unit, product identifiers and texts, several price values, two
	 * tax values, cost assignment strings, a flag and a list of position texts.
	 */
	public static class Item{
		/**
		 * Quantity is a double while packingUnit is an int; equals compares the first with
		 * Double.compare and the second with !=.
		 */
		private double quantity;
		private String productNo;
		private String articleNo;
		private String packaging;
		private int packingUnit;
		private QuantityUnit quantityUnit;
		private String productName;
		private String designation;
		private String normalImage;
		private double netPricePC;
		private double pricePerKey;
		private double pricePerPacking;
		private double priceKeyQuantity;
		/**
		 * These two start at -1.0 instead of the 0.0 every other double starts at, so an Item
		 * whose setter was never called reports -1.0, and that value takes part in equals and
		 * hashCode like any other.
		 */
		private double additionalTax = -1.0D;
		private double vat = -1.0D;
		private String condition;
		private String costUnit;
		private String costUnitType;
		private boolean longtail;
		/**
		 * Null until set; equals tells a null list apart from an empty one.
		 */
		private List<String> positionTextList;

		public Item() {
		}

		public double getQuantity() {
			return this.quantity;
		}

		public String getProductNo() {
			return this.productNo;
		}

		public String getArticleNo() {
			return this.articleNo;
		}

		public String getPackaging() {
			return this.packaging;
		}

		public int getPackingUnit() {
			return this.packingUnit;
		}

		public QuantityUnit getQuantityUnit() {
			return this.quantityUnit;
		}

		public String getProductName() {
			return this.productName;
		}

		public String getDesignation() {
			return this.designation;
		}

		public String getNormalImage() {
			return this.normalImage;
		}

		public double getNetPricePC() {
			return this.netPricePC;
		}

		public double getPricePerKey() {
			return this.pricePerKey;
		}

		public double getPricePerPacking() {
			return this.pricePerPacking;
		}

		public double getPriceKeyQuantity() {
			return this.priceKeyQuantity;
		}

		public double getAdditionalTax() {
			return this.additionalTax;
		}

		public double getVat() {
			return this.vat;
		}

		public String getCondition() {
			return this.condition;
		}

		public String getCostUnit() {
			return this.costUnit;
		}

		public String getCostUnitType() {
			return this.costUnitType;
		}

		public boolean isLongtail() {
			return this.longtail;
		}

		public List<String> getPositionTextList() {
			return this.positionTextList;
		}

		public void setQuantity(double quantity) {
			this.quantity = quantity;
		}

		public void setProductNo(String productNo) {
			this.productNo = productNo;
		}

		public void setArticleNo(String articleNo) {
			this.articleNo = articleNo;
		}

		public void setPackaging(String packaging) {
			this.packaging = packaging;
		}

		public void setPackingUnit(int packingUnit) {
			this.packingUnit = packingUnit;
		}

		public void setQuantityUnit(QuantityUnit quantityUnit) {
			this.quantityUnit = quantityUnit;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public void setDesignation(String designation) {
			this.designation = designation;
		}

		public void setNormalImage(String normalImage) {
			this.normalImage = normalImage;
		}

		public void setNetPricePC(double netPricePC) {
			this.netPricePC = netPricePC;
		}

		public void setPricePerKey(double pricePerKey) {
			this.pricePerKey = pricePerKey;
		}

		public void setPricePerPacking(double pricePerPacking) {
			this.pricePerPacking = pricePerPacking;
		}

		public void setPriceKeyQuantity(double priceKeyQuantity) {
			this.priceKeyQuantity = priceKeyQuantity;
		}

		public void setAdditionalTax(double additionalTax) {
			this.additionalTax = additionalTax;
		}

		public void setVat(double vat) {
			this.vat = vat;
		}

		public void setCondition(String condition) {
			this.condition = condition;
		}

		public void setCostUnit(String costUnit) {
			this.costUnit = costUnit;
		}

		public void setCostUnitType(String costUnitType) {
			this.costUnitType = costUnitType;
		}

		public void setLongtail(boolean longtail) {
			this.longtail = longtail;
		}

		public void setPositionTextList(List<String> positionTextList) {
			this.positionTextList = positionTextList;
		}

		/**
		 * Checks all eight numeric fields and the boolean first, then the string fields, then
		 * quantityUnit and the text list; the order only decides how early a mismatch returns, not
		 * the result.
		 */
		@Override
		public boolean equals(Object o) {
			if(this == o) {
				return true;
			} else if(o != null && this.getClass() == o.getClass()) {
				GetApprovalOrderDetailResponse.Item item = (GetApprovalOrderDetailResponse.Item)o;
				if(Double.compare(item.quantity, this.quantity) != 0) {
					return false;
				} else if(this.packingUnit != item.packingUnit) {
					return false;
				} else if(Double.compare(item.netPricePC, this.netPricePC) != 0) {
					return false;
				} else if(Double.compare(item.pricePerKey, this.pricePerKey) != 0) {
					return false;
				} else if(Double.compare(item.pricePerPacking, this.pricePerPacking) != 0) {
					return false;
				} else if(Double.compare(item.priceKeyQuantity, this.priceKeyQuantity) != 0) {
					// An Item with additionalTax never set (-1.0) differs from one explicitly set
					// to 0.0.
					return false;
				} else if(Double.compare(item.additionalTax, this.additionalTax) != 0) {
					return false;
				} else if(Double.compare(item.vat, this.vat) != 0) {
					return false;
				} else if(this.longtail != item.longtail) {
					return false;
				} else {
					if(this.productNo != null) {
						if(!this.productNo.equals(item.productNo)) {
							return false;
						}
					} else if(item.productNo != null) {
						return false;
					}

					if(this.articleNo != null) {
						if(!this.articleNo.equals(item.articleNo)) {
							return false;
						}
					} else if(item.articleNo != null) {
						return false;
					}

					if(this.packaging != null) {
						if(!this.packaging.equals(item.packaging)) {
							return false;
						}
					} else if(item.packaging != null) {
						return false;
					}

					// QuantityUnit is compared with its own equals method, so what counts as the
					// same unit depends on that class.
					if(this.quantityUnit != null) {
						if(!this.quantityUnit.equals(item.quantityUnit)) {
							return false;
						}
					} else if(item.quantityUnit != null) {
						return false;
					}

					if(this.productName != null) {
						if(!this.productName.equals(item.productName)) {
							return false;
						}
					} else if(item.productName != null) {
						return false;
					}

					if(this.designation != null) {
						if(!this.designation.equals(item.designation)) {
							return false;
						}
					} else if(item.designation != null) {
						return false;
					}

					if(this.normalImage != null) {
						if(!this.normalImage.equals(item.normalImage)) {
							return false;
						}
					} else if(item.normalImage != null) {
						return false;
					}

					// condition, costUnit and costUnitType use the same null-safe pattern as the
					// other strings; each string comparison is case-sensitive.
					if(this.condition != null) {
						if(!this.condition.equals(item.condition)) {
							return false;
						}
					} else if(item.condition != null) {
						return false;
					}

					if(this.costUnit != null) {
						if(!this.costUnit.equals(item.costUnit)) {
							return false;
						}
					} else if(item.costUnit != null) {
						return false;
					}

					if(this.costUnitType != null) {
						if(!this.costUnitType.equals(item.costUnitType)) {
							return false;
						}
					} else if(item.costUnitType != null) {
						return false;
					}

					// Position texts are compared in order through List.equals, so the same lines
					// in another order make two items unequal.
					return this.positionTextList != null?this.positionTextList.equals(item.positionTextList):item.positionTextList == null;
				}
			} else {
				return false;
			}
		}

		/**
		 * Starts from quantity's folded bits instead of a string hash, then mixes in the other
		 * nineteen fields with the factor 31, matching the twenty fields equals checks.
		 */
		@Override
		public int hashCode() {
			long temp = Double.doubleToLongBits(this.quantity);
			// For a quantity of 1.0 the start value is 1072693248, the folded bits of 1.0; a
			// quantity of 0.0 starts at 0.
			int result = (int)(temp ^ temp >>> 32);
			result = 31 * result + (this.productNo != null?this.productNo.hashCode():0);
			result = 31 * result + (this.articleNo != null?this.articleNo.hashCode():0);
			result = 31 * result + (this.packaging != null?this.packaging.hashCode():0);
			// The int field is added directly, with no folding needed.
			result = 31 * result + this.packingUnit;
			result = 31 * result + (this.quantityUnit != null?this.quantityUnit.hashCode():0);
			result = 31 * result + (this.productName != null?this.productName.hashCode():0);
			result = 31 * result + (this.designation != null?this.designation.hashCode():0);
			result = 31 * result + (this.normalImage != null?this.normalImage.hashCode():0);
			temp = Double.doubleToLongBits(this.netPricePC);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			temp = Double.doubleToLongBits(this.pricePerKey);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			temp = Double.doubleToLongBits(this.pricePerPacking);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			temp = Double.doubleToLongBits(this.priceKeyQuantity);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			// With additionalTax and vat still at -1.0, both fold the bits 0xBFF0000000000000,
			// each giving 0xBFF00000 before mixing.
			temp = Double.doubleToLongBits(this.additionalTax);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			temp = Double.doubleToLongBits(this.vat);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			result = 31 * result + (this.condition != null?this.condition.hashCode():0);
			result = 31 * result + (this.costUnit != null?this.costUnit.hashCode():0);
			result = 31 * result + (this.costUnitType != null?this.costUnitType.hashCode():0);
			// The boolean adds 1 for true and 0 for false.
			result = 31 * result + (this.longtail?1:0);
			result = 31 * result + (this.positionTextList != null?this.positionTextList.hashCode():0);
			return result;
		}

		/**
		 * Prints all twenty fields on one line; quantityUnit and positionTextList print through
		 * their own toString, strings in single quotes.
		 */
		@Override
		public String toString() {
			return "Item{quantity=" + this.quantity + ", productNo=\'" + this.productNo + '\'' + ", articleNo=\'" + this.articleNo + '\'' + ", packaging=\'" + this.packaging + '\'' + ", packingUnit=" + this.packingUnit + ", quantityUnit=" + this.quantityUnit + ", productName=\'" + this.productName + '\'' + ", designation=\'" + this.designation + '\'' + ", normalImage=\'" + this.normalImage + '\'' + ", netPricePC=" + this.netPricePC + ", pricePerKey=" + this.pricePerKey + ", pricePerPacking=" + this.pricePerPacking + ", priceKeyQuantity=" + this.priceKeyQuantity + ", additionalTax=" + this.additionalTax + ", vat=" + this.vat + ", condition=\'" + this.condition + '\'' + ", costUnit=\'" + this.costUnit + '\'' + ", costUnitType=\'" + this.costUnitType + '\'' + ", longtail=" + this.longtail + ", positionTextList=" + this.positionTextList + '}';
		}
	}

	/**
	 * Postal address with four name lines, street, postal code, city, country and suburb, all free
	 * strings used by Requisition for both the invoice and the delivery address.
	 */
	public static class Address{
		private String name1;
		private String name2;
		private String name3;
		private String name4;
		private String street;
		private String postalCode;
		private String city;
		private String country;
		private String suburb;

		public Address() {
		}

		public String getName1() {
			return this.name1;
		}

		public String getName2() {
			return this.name2;
		}

		public String getName3() {
			return this.name3;
		}

		public String getName4() {
			return this.name4;
		}

		public String getStreet() {
			return this.street;
		}

		public String getPostalCode() {
			return this.postalCode;
		}

		public String getCity() {
			return this.city;
		}

		public String getCountry() {
			return this.country;
		}

		public String getSuburb() {
			return this.suburb;
		}

		public void setName1(String name1) {
			this.name1 = name1;
		}

		public void setName2(String name2) {
			this.name2 = name2;
		}

		public void setName3(String name3) {
			this.name3 = name3;
		}

		public void setName4(String name4) {
			this.name4 = name4;
		}

		public void setStreet(String street) {
			this.street = street;
		}

		public void setPostalCode(String postalCode) {
			this.postalCode = postalCode;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public void setSuburb(String suburb) {
			this.suburb = suburb;
		}

		/**
		 * Has no primitive fields, so all nine strings are compared with the same null-safe
		 * pattern, in declaration order; comparison is case-sensitive, so values that differ only
		 * in letter case are unequal.
		 */
		@Override
		public boolean equals(Object o) {
			if(this == o) {
				return true;
			} else if(o != null && this.getClass() == o.getClass()) {
				GetApprovalOrderDetailResponse.Address address = (GetApprovalOrderDetailResponse.Address)o;
				if(this.name1 != null) {
					if(!this.name1.equals(address.name1)) {
						return false;
					}
				} else if(address.name1 != null) {
					return false;
				}

				if(this.name2 != null) {
					if(!this.name2.equals(address.name2)) {
						return false;
					}
				} else if(address.name2 != null) {
					return false;
				}

				if(this.name3 != null) {
					if(!this.name3.equals(address.name3)) {
						return false;
					}
				} else if(address.name3 != null) {
					return false;
				}

				if(this.name4 != null) {
					if(!this.name4.equals(address.name4)) {
						return false;
					}
				} else if(address.name4 != null) {
					return false;
				}

				if(this.street != null) {
					if(!this.street.equals(address.street)) {
						return false;
					}
				} else if(address.street != null) {
					return false;
				}

				if(this.postalCode != null) {
					if(!this.postalCode.equals(address.postalCode)) {
						return false;
					}
				} else if(address.postalCode != null) {
					return false;
				}

				if(this.city != null) {
					if(!this.city.equals(address.city)) {
						return false;
					}
				} else if(address.city != null) {
					return false;
				}

				if(this.country != null) {
					if(!this.country.equals(address.country)) {
						return false;
					}
				} else if(address.country != null) {
					return false;
				}

				// The last string's result is returned directly; two Address objects with every
				// field null are equal.
				return this.suburb != null?this.suburb.equals(address.suburb):address.suburb == null;
			} else {
				return false;
			}
		}

		/**
		 * An Address with every field null hashes to 0, since each null adds 0 and 31 times 0
		 * stays 0.
		 */
		@Override
		public int hashCode() {
			int result = this.name1 != null?this.name1.hashCode():0;
			result = 31 * result + (this.name2 != null?this.name2.hashCode():0);
			result = 31 * result + (this.name3 != null?this.name3.hashCode():0);
			result = 31 * result + (this.name4 != null?this.name4.hashCode():0);
			result = 31 * result + (this.street != null?this.street.hashCode():0);
			result = 31 * result + (this.postalCode != null?this.postalCode.hashCode():0);
			result = 31 * result + (this.city != null?this.city.hashCode():0);
			result = 31 * result + (this.country != null?this.country.hashCode():0);
			result = 31 * result + (this.suburb != null?this.suburb.hashCode():0);
			return result;
		}

		/**
		 * Each of the nine strings is printed in single quotes, a null one as 'null'.
		 */
		@Override
		public String toString() {
			return "Address{" +
					"name1=\'" + this.name1 + '\'' +
					", name2=\'" + this.name2 + '\'' +
					", name3=\'" + this.name3 + '\'' +
					", name4=\'" + this.name4 + '\'' +
					", street=\'" + this.street + '\'' +
					", postalCode=\'" + this.postalCode + '\'' +
					", city=\'" + this.city + '\'' +
					", country=\'" + this.country + '\'' +
					", suburb=\'" + this.suburb + '\'' +
					'}';
		}
	}

	/**
	 * The ordering user within a Requisition: a partner number, an email address, a salutation and
	 * two name parts, all strings.
	 */
	public static class User{
		private String partnerNumber;
		private String emailAddress;
		private String salutation;
		private String firstName;
		private String lastName;

		public User() {
		}

		public String getPartnerNumber() {
			return this.partnerNumber;
		}

		public String getEmailAddress() {
			return this.emailAddress;
		}

		public String getSalutation() {
			return this.salutation;
		}

		public String getFirstName() {
			return this.firstName;
		}

		public String getLastName() {
			return this.lastName;
		}

		public void setPartnerNumber(String partnerNumber) {
			this.partnerNumber = partnerNumber;
		}

		public void setEmailAddress(String emailAddress) {
			this.emailAddress = emailAddress;
		}

		public void setSalutation(String salutation) {
			this.salutation = salutation;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		/**
		 * Compares the five strings in declaration order with the null-safe pattern; String.equals
		 * is case-sensitive, so email addresses that differ only in letter case make two users
		 * unequal.
		 */
		@Override
		public boolean equals(Object o) {
			if(this == o) {
				return true;
			} else if(o != null && this.getClass() == o.getClass()) {
				GetApprovalOrderDetailResponse.User user = (GetApprovalOrderDetailResponse.User)o;
				if(this.partnerNumber != null) {
					if(!this.partnerNumber.equals(user.partnerNumber)) {
						return false;
					}
				} else if(user.partnerNumber != null) {
					return false;
				}

				if(this.emailAddress != null) {
					if(!this.emailAddress.equals(user.emailAddress)) {
						return false;
					}
				} else if(user.emailAddress != null) {
					return false;
				}

				if(this.salutation != null) {
					if(!this.salutation.equals(user.salutation)) {
						return false;
					}
				} else if(user.salutation != null) {
					return false;
				}

				if(this.firstName != null) {
					if(!this.firstName.equals(user.firstName)) {
						return false;
					}
				} else if(user.firstName != null) {
					return false;
				}

				// lastName decides the result once the other four fields match; null equals only
				// null.
				return this.lastName != null?this.lastName.equals(user.lastName):user.lastName == null;
			} else {
				return false;
			}
		}

		/**
		 * Folds the five string hashes with the factor 31, a null field adding 0, matching the
		 * five fields equals compares.
		 */
		@Override
		public int hashCode() {
			int result = this.partnerNumber != null?this.partnerNumber.hashCode():0;
			result = 31 * result + (this.emailAddress != null?this.emailAddress.hashCode():0);
			result = 31 * result + (this.salutation != null?this.salutation.hashCode():0);
			result = 31 * result + (this.firstName != null?this.firstName.hashCode():0);
			result = 31 * result + (this.lastName != null?this.lastName.hashCode():0);
			return result;
		}

		@Override
		public String toString() {
			return "User{" +
					"partnerNumber=\'" + this.partnerNumber + '\'' +
					", emailAddress=\'" + this.emailAddress + '\'' +
					", salutation=\'" + this.salutation + '\'' +
					", firstName=\'" + this.firstName + '\'' +
					", lastName=\'" + this.lastName + '\'' +
					'}';
		}
	}

	/**
	 * A coupon attached to an ItemGroup: code, description and value.
	 */
	public static class Coupon{
		private String couponCode;
		private String couponDescription;
		private double couponValue;

		public Coupon() {
		}

		public String getCouponCode() {
			return this.couponCode;
		}

		public String getCouponDescription() {
			return this.couponDescription;
		}

		public double getCouponValue() {
			return this.couponValue;
		}

		/**
		 * Unlike the setters of the other classes, these return this, so calls can be chained, as
		 * in new Coupon().setCouponCode(code).setCouponValue(5.0), which sets both fields and
		 * yields the same object.
		 */
		public GetApprovalOrderDetailResponse.Coupon setCouponCode(String couponCode) {
			this.couponCode = couponCode;
			return this;
		}

		public GetApprovalOrderDetailResponse.Coupon setCouponDescription(String couponDescription) {
			this.couponDescription = couponDescription;
			return this;
		}

		public GetApprovalOrderDetailResponse.Coupon setCouponValue(double couponValue) {
			this.couponValue = couponValue;
			return this;
		}

		/**
		 * The value is compared first with Double.compare, so 5.0 against 5.00000001 already
		 * returns false before either string is looked at.
		 */
		@Override
		public boolean equals(Object o) {
			if(this == o) {
				return true;
			} else if(o != null && this.getClass() == o.getClass()) {
				GetApprovalOrderDetailResponse.Coupon coupon = (GetApprovalOrderDetailResponse.Coupon)o;
				if(Double.compare(coupon.couponValue, this.couponValue) != 0) {
					return false;
				} else {
					if(this.couponCode != null) {
						if(!this.couponCode.equals(coupon.couponCode)) {
							return false;
						}
					} else if(coupon.couponCode != null) {
						return false;
					}

					return this.couponDescription != null?this.couponDescription.equals(coupon.couponDescription):coupon.couponDescription == null;
				}
			} else {
				return false;
			}
		}

		/**
		 * Hashes the two strings first and the value last, the reverse of the order equals checks
		 * them, which changes only the number produced.
		 */
		@Override
		public int hashCode() {
			int result = this.couponCode != null?this.couponCode.hashCode():0;
			result = 31 * result + (this.couponDescription != null?this.couponDescription.hashCode():0);
			long temp = Double.doubleToLongBits(this.couponValue);
			result = 31 * result + (int)(temp ^ temp >>> 32);
			return result;
		}

		@Override
		public String toString() {
			return "Coupon{" +
					"couponCode=\'" + this.couponCode + '\'' +
					", couponDescription=\'" + this.couponDescription + '\'' +
					", couponValue=" + this.couponValue +
					'}';
		}
	}

	/**
	 * Returns the stored tree itself, so a caller changing it changes this response too.
	 */
	public GetApprovalOrderDetailResponse.Requisition getRequisition() {
		return this.requisition;
	}

	public String getStatusCode() {
		return this.statusCode;
	}

	/**
	 * Replaces the whole order tree; null is accepted and makes equals require a null requisition
	 * on the other side.
	 */
	public void setRequisition(GetApprovalOrderDetailResponse.Requisition requisition) {
		this.requisition = requisition;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Compares only statusCode and then the requisition tree, recursing through every nested
	 * class; getClass() rules out equality with any subclass.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && this.getClass() == o.getClass()) {
			GetApprovalOrderDetailResponse that = (GetApprovalOrderDetailResponse)o;
			if(this.statusCode != null) {
				if(!this.statusCode.equals(that.statusCode)) {
					return false;
				}
			} else if(that.statusCode != null) {
				return false;
			}

			return this.requisition != null?this.requisition.equals(that.requisition):that.requisition == null;
		} else {
			return false;
		}
	}

	/**
	 * A response with a null status and null requisition hashes to 0; otherwise the requisition's
	 * hash, which walks the whole tree, is added after multiplying the status hash by 31.
	 */
	@Override
	public int hashCode() {
		int result = this.statusCode != null?this.statusCode.hashCode():0;
		result = 31 * result + (this.requisition != null?this.requisition.hashCode():0);
		return result;
	}

	/**
	 * Calling this prints the entire order, since the requisition's toString recurses through
	 * users, addresses, groups, items and coupons.
	 */
	@Override
	public String toString() {
		return "GetApprovalOrderDetailResponse{" +
				"statusCode=\'" + this.statusCode + '\'' +
				", requisition=" + this.requisition +
				'}';
	}
}
