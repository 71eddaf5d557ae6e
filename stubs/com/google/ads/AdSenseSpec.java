/*
 * Stand-in for the AdSense ad SDK's AdSenseSpec, which no package registry serves: it only holds
 * the settings that GoogleAdView (also a stand-in) shows; the others are taken and dropped.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType { TEXT_IMAGE }

	public enum ExpandDirection { TOP, BOTTOM }

	private String companyName;
	private String appName;
	private String keywords;

	public AdSenseSpec(String clientId) {
	}

	public AdSenseSpec setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	public AdSenseSpec setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public AdSenseSpec setKeywords(String keywords) {
		this.keywords = keywords;
		return this;
	}

	public AdSenseSpec setAdType(AdType adType) {
		return this;
	}

	public AdSenseSpec setChannel(String channel) {
		return this;
	}

	public AdSenseSpec setExpandDirection(ExpandDirection expandDirection) {
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		return this;
	}

	@Override
	public String toString() {
		return "Ad: " + appName + " / " + companyName + " [" + keywords + "]";
	}
}
