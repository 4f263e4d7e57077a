/*
 * Robolectric tests that walk from the Welcome screen into the directory and its category search,
 * the bus timetable and the classifieds, checking what the lists show from the bundled data and
 * what their clicks start. row and text read list rows by asking the adapter for views, and
 * searchCategory chains Welcome, directory and search through Screens.open.
 */
package com.lanmelio.dhar.directory;

import static com.lanmelio.dhar.directory.Screens.dataFile;
import static com.lanmelio.dhar.directory.Screens.open;
import static com.lanmelio.dhar.directory.Screens.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 to 7: the directory, its search, the buses and the classifieds, from the bundled data. */
@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {

	/**
	 * JUnit builds a new instance for each test, so each test starts from its own Welcome, already
	 * taken through create, start and resume.
	 */
	WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Building a row straight from the adapter, with no recycled view, needs no layout pass, so
	 * any position can be checked, even one off screen.
	 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Checks the four texts of a list_layout row. */
	static void assertRow(ListView list, int position, String name, String details, String provider, String num) {
		View row = row(list, position);
		assertEquals(name, text(row, R.id.name));
		assertEquals(details, text(row, R.id.details));
		assertEquals(provider, text(row, R.id.provider));
		assertEquals(num, text(row, R.id.num));
	}

	/**
	 * Welcome's imageView2 opens the directory; the loop clicks each row whose category name
	 * equals name, so an unknown name clicks nothing and open fails with "no screen started".
	 */
	SearchActivity searchCategory(String name) {
		welcome.findViewById(R.id.imageView2).performClick();
		CategorySelectActivity directory = open(welcome, CategorySelectActivity.class);
		ListView categories = (ListView) directory.findViewById(R.id.listCategorySelect);
		for (int i = 0; i < categories.getCount(); i++)
			if (((CategoryDetails) categories.getItemAtPosition(i)).getName().equals(name))
				categories.performItemClick(null, i, i);
		return open(directory, SearchActivity.class);
	}

	@Test
	public void directoryListsTheCategories() {
		welcome.findViewById(R.id.imageView2).performClick();
		CategorySelectActivity directory = open(welcome, CategorySelectActivity.class);
		assertEquals("https://ads.example/host/ad_slider4.gif",
				shadowOf((WebView) directory.findViewById(R.id.webAd4)).getLastLoadedUrl());
		ListView categories = (ListView) directory.findViewById(R.id.listCategorySelect);
		assertEquals(56, categories.getCount());
		View advocate = row(categories, 1);
		assertEquals("ADVOCATE", text(advocate, R.id.name));
		assertEquals("वकील एवं कोर्ट सम्बंधित", text(advocate, R.id.categoryDescription));
		assertEquals(R.drawable.advocate, shadowOf(((ImageView) advocate.findViewById(R.id.photo)).getDrawable())
				.getCreatedFromResId());
		categories.performItemClick(null, 1, 1);
		open(directory, SearchActivity.class);
		// The choice is checked through the static field that UpdateTest also sets directly to
		// open the search screen without the directory.
		assertEquals("ADVOCATE", SearchActivity.selectedCatName);
	}

	@Test
	public void searchListsTheCategoryDialsAndShares() {
		SearchActivity search = searchCategory("MEDICAL");
		ListView list = search.getListView();
		assertEquals(2, list.getCount());
		assertRow(list, 0, "Shree Ganesh Medical Store", "Near District Hospital, Dhar", "Ramesh Sharma", "5550100301");
		list.performItemClick(null, 1, 1);
		Intent dial = shadowOf(search).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100302", dial.getDataString());
		// The listener is called directly; returning true consumes the long press, which starts a
		// share instead of a dial.
		assertTrue("a long press must not also dial", list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		// The dial intent was already taken, so the next started intent is the chooser, whose
		// EXTRA_INTENT carries the share text.
		Intent share = shadowOf(search).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Name = Shree Ganesh Medical Store and Number = 5550100301", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void keywordNarrowsByNameAndMayMatchNothing() {
		SearchActivity search = searchCategory("BANK");
		assertEquals(2, search.getListView().getCount());
		EditText keyword = (EditText) search.findViewById(R.id.txtSearchKeyword);
		// Mixed case still matches, so the keyword compare ignores case; the two BANK rows narrow
		// to one.
		keyword.setText("cEnTrAl");
		search.findViewById(R.id.btnSearchRecord).performClick();
		assertEquals(1, search.getListView().getCount());
		assertEquals("Central Bank of India", text(row(search.getListView(), 0), R.id.name));
		// Positions now refer to the filtered list: position 0 dials the matching entry's number.
		search.getListView().performItemClick(null, 0, 0);
		assertEquals("tel:5550100202", shadowOf(search).getNextStartedActivity().getDataString());
		// A keyword that matches a MEDICAL entry's name gives no rows here, so the search stays
		// inside the chosen category.
		keyword.setText("Medical");
		search.findViewById(R.id.btnSearchRecord).performClick();
		assertEquals(0, search.getListView().getCount());
	}

	@Test
	public void brokenDownloadedDataShowsToastAndCloses() throws Exception {
		// Files in the data folder take the place of the bundled data, so a truncated contacts
		// file and an empty classifieds file must each give the toast and close the screen instead
		// of crashing.
		write(dataFile("myxml.xml"), "<contacts><contact>");
		write(dataFile("classified.xml"), "");
		SearchActivity search = searchCategory("BANK");
		assertEquals("Data is not available. Try again later", ShadowToast.getTextOfLatestToast());
		assertTrue(search.isFinishing());
		ShadowToast.reset();
		ClassifiedsActivity classifieds = Robolectric.buildActivity(ClassifiedsActivity.class).setup().get();
		assertEquals("Data is not available. Try again later", ShadowToast.getTextOfLatestToast());
		assertTrue(classifieds.isFinishing());
	}

	@Test
	public void busListsTheChosenRoute() {
		welcome.findViewById(R.id.imageView9).performClick();
		BusActivity bus = open(welcome, BusActivity.class);
		ListView list = (ListView) bus.findViewById(R.id.listView1);
		assertEquals(2, list.getCount());
		assertEquals("Shree Travels - 07:30 AM", list.getItemAtPosition(0));
		assertEquals("Hans Travels - 09:00 AM", list.getItemAtPosition(1));
		((Spinner) bus.findViewById(R.id.spinner1)).setSelection(1);
		// The spinner's new selection reaches the list only once the main looper runs its queued
		// work; without this the list still shows the first route.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getCount());
		assertEquals("Chartered Bus - 08:15 AM", list.getItemAtPosition(0));
	}

	@Test
	public void classifiedsListsEveryEntry() {
		welcome.findViewById(R.id.imageView6).performClick();
		ClassifiedsActivity classifieds = open(welcome, ClassifiedsActivity.class);
		assertNotNull(shadowOf((WebView) classifieds.findViewById(R.id.webViewAd2)).getLastLoadedUrl());
		ListView list = classifieds.getListView();
		assertEquals(2, list.getCount());
		// Classified rows reuse list_layout's four text ids, so the provider slot shows the price
		// and the num slot the poster's name.
		assertRow(list, 0, "Room for rent", "Two rooms with kitchen near the bus stand", "Rs. 3000 per month", "Mahesh Patel");
	}
}
