/*
 * Stand-in for the AdSense ad SDK's AdSenseSpec, which no package registry serves: it only holds
 * the settings that AdController passes, for GoogleAdView (also a stand-in) to show.
 */
package com.google.ads;

public class AdSenseSpec {
	public enum AdType { TEXT_IMAGE }

	public enum ExpandDirection { TOP, BOTTOM }

	private final String clientId;
	private String companyName;
	private String appName;
	private String keywords;
	private AdType adType;
	private String channel;
	private ExpandDirection expandDirection;
	private boolean adTestEnabled;

	public AdSenseSpec(String clientId) {
		this.clientId = clientId;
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
		this.adType = adType;
		return this;
	}

	public AdSenseSpec setChannel(String channel) {
		this.channel = channel;
		return this;
	}

	public AdSenseSpec setExpandDirection(ExpandDirection expandDirection) {
		this.expandDirection = expandDirection;
		return this;
	}

	public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
		this.adTestEnabled = adTestEnabled;
		return this;
	}

	@Override
	public String toString() {
		return "Ad: " + appName + " / " + companyName + " [" + keywords + "]";
	}
}
