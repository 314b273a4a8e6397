/*
 * Holds share settings set one by one, then show builds a plain-text ACTION_SEND from the title,
 * text and link and opens it through a chooser. The setters can be called in any order and more
 * than once; only the last value counts.
 */
package com.zendavia.fx.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 一键分享: collects the share's title, text and links, and show hands them to the system share
 * chooser (ACTION_SEND, plain text). The text is followed by the link unless it already holds it.
 * The image, site and SSO settings are kept but a text share does not use them.
 */
public class OnekeyShare {

	private boolean disableSSO;
	private String title;
	private String titleUrl;
	private String text;
	private String imageUrl;
	private String url;
	private String site;
	private String siteUrl;

	public void disableSSOWhenAuthorize() {
		disableSSO = true;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void show(Context context) {
		// url wins over titleUrl; with neither set, no link is added.
		String link = url != null ? url : titleUrl;
		String shareText = text != null ? text : "";
		// Example: text "Hi" with link L gives "Hi\nL"; null text with link L gives just "L"; text
		// that already holds L stays unchanged.
		if (link != null && !shareText.contains(link)) {
			shareText = shareText.length() > 0 ? shareText + "\n" + link : link;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, shareText);
		Intent chooser = Intent.createChooser(send, title);
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
