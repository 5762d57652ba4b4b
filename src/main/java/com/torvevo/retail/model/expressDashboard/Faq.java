/*
 * FAQ section of the dashboard: a description plus document and PDF links, all kept as strings
 * from JSON.
 */
package com.torvevo.retail.model.expressDashboard;

import com.google.gson.annotations.SerializedName;

public class Faq{

	@SerializedName("description")
	public String description;

	@SerializedName("pdf_url")
	public String pdfUrl;

	@SerializedName("doc_url")
	public String docUrl;

	public String getDescription() {
		return description;
	}

	public String getDocUrl() {
		return docUrl;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}
}
