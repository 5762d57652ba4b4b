/*
 * Page metadata from a list response: current and last page, per_page size, total, the from and to
 * values, and the next and previous page URLs. It also keeps the query suffix both as a string and
 * as the parsed PaginationSuffixRaw. Missing numbers stay 0 and missing strings stay null.
 */
package com.torvevo.retail.model.microservice;

import com.google.gson.annotations.SerializedName;

public class Pagination{

	@SerializedName("next_page_url")
	public String nextPageUrl;

	@SerializedName("per_page")
	public int perPage;

	@SerializedName("total")
	public int total;

	@SerializedName("page_name")
	public String pageName;

	@SerializedName("from")
	public int from;

	@SerializedName("pagination_suffix_raw")
	public PaginationSuffixRaw paginationSuffixRaw;

	@SerializedName("current_page")
	public int currentPage;

	@SerializedName("to")
	public int to;

	@SerializedName("pagination_suffix")
	public String paginationSuffix;

	@SerializedName("prev_page_url")
	public String prevPageUrl;

	@SerializedName("last_page")
	public int lastPage;

}
