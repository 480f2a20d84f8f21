/*
 * Carries a list of Article entries, each with an EAN, a product string and a count, on top of the
 * inherited request state. Equality and hashing include the inherited state and the list. The list
 * compares Article entries pairwise in order.
 */
package com.torlera.core.models.services;

import java.util.List;

/**
 * Model zum Empfangen der Request für Artikelpreise
 *
 */
public class GetArticlesPriceRequest extends IntershopServiceRequest {
	private List<Article> articles;

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// The inherited fields must match first, so equal article lists alone do not make two
		// requests equal.
		if (!super.equals(o)) {
			return false;
		}

		final GetArticlesPriceRequest that = (GetArticlesPriceRequest) o;

		// A null list equals only another null list. An empty list is therefore not equal to a
		// null one.
		return articles != null ? articles.equals(that.articles) : that.articles == null;

	}

	public List<Article> getArticles() {
		return articles;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (articles != null ? articles.hashCode() : 0);
		return result;
	}

	public void setArticles(final List<Article> articles) {
		this.articles = articles;
	}

	@Override
	public String toString() {
		return "GetArticlesPriceRequest{" +
				"articles=" + articles +
				'}';
	}

	/**
	 * As a static nested class, Article exists without an enclosing request and can be built and
	 * reused independently.
	 */
	public static class Article {
		private String ean;
		private String product;
		private int count;

		@Override
		public boolean equals(final Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			final Article article = (Article) o;

			// count is an int, so an unset count is 0 and compares equal to an explicit 0.
			if (count != article.count) {
				return false;
			}
			if (ean != null ? !ean.equals(article.ean) : article.ean != null) {
				return false;
			}
			return product != null ? product.equals(article.product) : article.product == null;

		}

		public int getCount() {
			return count;
		}

		public String getEan() {
			return ean;
		}

		public String getProduct() {
			return product;
		}

		@Override
		public int hashCode() {
			// Example: ean and product null with count 3 give 0, then 0, then 3. A different count
			// alone changes the hash.
			int result = ean != null ? ean.hashCode() : 0;
			result = 31 * result + (product != null ? product.hashCode() : 0);
			result = 31 * result + count;
			return result;
		}

		public void setCount(final int count) {
			this.count = count;
		}

		public void setEan(final String ean) {
			this.ean = ean;
		}

		public void setProduct(final String product) {
			this.product = product;
		}

		@Override
		public String toString() {
			return "Article{" +
					"ean='" + ean + '\'' +
					", product='" + product + '\'' +
					", count=" + count +
					'}';
		}
	}
}
