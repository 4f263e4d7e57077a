/*
 * Feeds a ListView with category rows, each showing a name, a description and an icon. getView
 * inflates the row layout only when no recycled view is offered. It caches the row's three child
 * views in a ViewHolder stored as the view's tag, so reused rows only rebind their text and image.
 * The icon is taken from imgid using the category's image number.
 */
package com.lanmelio.dhar.directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryListBaseAdapter extends BaseAdapter {		
	/**
	 * Static, so every instance reads whichever list the most recent constructor received. The
	 * list is assigned as given, not copied.
	 */
	private static ArrayList<CategoryDetails> categoryDetailsArrayList;	
	private LayoutInflater l_Inflater;
	/**
	 * Indexed by a category's image number minus one, so valid numbers run 1 to 56. Number 1 gives
	 * imgid[0] and 56 gives the last entry; 0 or anything above 56 throws
	 * ArrayIndexOutOfBoundsException in getView.
	 */
	private Integer[] imgid={
	        
	        R.drawable.advertising,
	        R.drawable.automobiles,
			R.drawable.rickshaw,
			R.drawable.coaching,
			R.drawable.construction,
			R.drawable.computers,
			R.drawable.courier,
			R.drawable.dairy,
			R.drawable.marriage,
			R.drawable.band,
			R.drawable.everfresh,
			R.drawable.invest,
			R.drawable.electrician,
			R.drawable.decoration,
			R.drawable.furniture,
			R.drawable.generalstore,
			R.drawable.horse,
			R.drawable.glass,
			R.drawable.halwai,
			R.drawable.hardware,
			R.drawable.hostel,
			R.drawable.hotels,
			R.drawable.kirana,
			R.drawable.medical,
			R.drawable.mobile,
			R.drawable.painter,
			R.drawable.pandit,
			R.drawable.tanker,
			R.drawable.photographer,
			R.drawable.plumber,
			R.drawable.printing,
			R.drawable.putaai,
			R.drawable.restaurant,
			R.drawable.tent,
			R.drawable.tours,
			R.drawable.transport,
			R.drawable.welding,
			R.drawable.students,
			R.drawable.bank,
			R.drawable.hospital,
			R.drawable.emergency,
			R.drawable.school,
			R.drawable.newsmedia,
			R.drawable.blood,
			R.drawable.battery,
			R.drawable.clothes,
			R.drawable.tailor,
			R.drawable.electronics,
			R.drawable.footwear,
			R.drawable.gas,
			R.drawable.gift,
			R.drawable.jewellers,
			R.drawable.agriculture,
			R.drawable.beauty,
			R.drawable.stationery,
			R.drawable.advocate
	};

	public CategoryListBaseAdapter(Context context, ArrayList<CategoryDetails> results) {
		categoryDetailsArrayList = results;		
		l_Inflater = LayoutInflater.from(context);		
	}

	@Override
	public int getCount() {
		return categoryDetailsArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return categoryDetailsArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id stays tied to a category only while the
		// list's order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Null means no recycled view is available, so a row is inflated and its children are
		// looked up once. Otherwise the holder saved in the tag spares the findViewById calls.
		if (convertView == null) {
			convertView =  l_Inflater.inflate(
					 R.layout.category_list_design_layout, null);	
			holder = new ViewHolder();
			holder.txt_categoryName = (TextView) convertView.findViewById(R.id.name);
			holder.txt_categoryDescription = (TextView) convertView.findViewById(R.id.categoryDescription);
			holder.itemImage = (ImageView) convertView.findViewById(R.id.photo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches leave holder pointing at this row's views. The fields are rebound on every
		// call, so a recycled row never keeps another position's text or image.
		holder.txt_categoryName.setText(categoryDetailsArrayList.get(position).getName());
		holder.txt_categoryDescription.setText(categoryDetailsArrayList.get(position).getCategoryDescription());
		// image numbers are 1-based
		holder.itemImage.setImageResource(imgid[categoryDetailsArrayList.get(position).getImageNumber()-1]);

		return convertView;
	}

	static class ViewHolder {
		TextView txt_categoryName;
		TextView txt_categoryDescription;
		ImageView itemImage;
	}
}
