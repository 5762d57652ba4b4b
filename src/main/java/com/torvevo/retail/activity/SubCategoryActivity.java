/*
 * Shows the subcategories passed in through the intent as a two-column grid, titled with the
 * parent category name, and shows an empty panel when none are passed. The categories list is
 * filled from the extras before the grid is attached, and it is not changed afterwards. The
 * toolbar menu adds cart and home shortcuts.
 */
package com.torvevo.retail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvevo.retail.R;
import com.torvevo.retail.model.category.Category;

import app.adapters.SubCategoryAdapter;
import app.listeners.SubCategoryBackClickListener;
import app.listeners.SubCategorySelectListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SubCategoryActivity extends BaseActivity
{
	public Context context;
	public Activity activity;
	public SubCategoryAdapter categoryAdapter;
	public ArrayList<Category> categories = new ArrayList<>();

	public RecyclerView categoryList;
	public LinearLayout emptyLayout;
	public Button goBackButton;

	@Override
	public void initActivity(Bundle savedInstanceState)
	{
		context = this;
		activity = this;
		// The adapter wraps categories while it is still empty. The addAll below fills the same
		// list in place, so the adapter sees the items.
		categoryAdapter = new SubCategoryAdapter(categories, Glide.with(this));

		if (getIntent().getExtras() != null)
		{
			// When the extras are missing or there is no list under "sub_categories", the grid
			// stays empty and the empty panel shows.
			ArrayList<Category> cats = getIntent().getExtras().getParcelableArrayList("sub_categories");
			if (cats != null)
			{
				this.categories.addAll(cats);
			}
		}

		setContentView(R.layout.activity_sub_category);

		setupViews();
		setupToolbar();
		String categoryName = getIntent().getStringExtra("category_name");
		// Without a "category_name" extra, the title falls back to the app name.
		setTitle(categoryName == null ? getString(R.string.app_name) : categoryName);

		categoryList = findViewById(R.id.rvSubCategories);
		emptyLayout = findViewById(R.id.lytNoProduct);
		goBackButton = findViewById(R.id.btnGoBack);
		// The underline flag is ORed in so the existing paint flags are kept.
		goBackButton.setPaintFlags(goBackButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		categoryList.setHasFixedSize(true);
		categoryList.setLayoutManager(new GridLayoutManager(context, 2));
		categoryList.setAdapter(categoryAdapter);

		// Emptiness is decided once here, because nothing in this class adds or removes categories
		// later.
		if (categories.isEmpty())
		{
			emptyLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			emptyLayout.setVisibility(View.GONE);
		}

		categoryAdapter.listener = new SubCategorySelectListener(this);
		goBackButton.setOnClickListener(new SubCategoryBackClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_cart:
				openActivity(CartActivity.class);
				break;
			case R.id.action_home:
				Intent intent = new Intent(activity, MainActivity.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought
				// forward and the activities above it, including this one, are closed, instead of
				// stacking a new instance.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
		}

		// Both handled items still fall through to super, and its result is returned.
		return super.onOptionsItemSelected(item);
	}
}
