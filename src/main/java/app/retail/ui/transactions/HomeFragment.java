package app.retail.ui.transactions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CategoryAdapter;
import app.adapters.HotDealAdapter;
import app.adapters.ProductAdapter;
import app.adapters.SliderPagerAdapter;
import app.callbacks.CategoryListener;
import app.model.popup.PopupModel;
import app.network.signing.ApiClient;
import app.pagination.Paginator;
import app.tasks.CategoryParseTask;
import app.util.UserTypeStore;

import com.torvevo.retail.R;
import com.torvevo.retail.custom.WrapContentViewPager;
import com.torvevo.retail.model.category.Category;
import com.torvevo.retail.model.microservice.hotdeals.HotDeal;
import com.torvevo.retail.model.microservice.hotdeals.HotDealsResponse;
import com.torvevo.retail.model.product.Product;
import com.torvevo.retail.model.product.ProductsResponse;
import com.torvevo.retail.response.DealsResponse;
import com.torvevo.retail.response.SliderResponse;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home screen. Sections load one after another rather than in parallel: popups, sliders,
 * categories, hot deals, featured, deals, recommended, recent. Each step starts the next from its
 * response handler.
 */
public class HomeFragment extends BaseNetworkFragment
{
    public WrapContentViewPager headerPager;
    public SliderPagerAdapter headerAdapter;
    public WormDotsIndicator dotsIndicator;

    public RecyclerView categoryRecycler;
    public CategoryAdapter categoryAdapter;

    public RecyclerView featuredRecycler;
    public ProductAdapter featuredAdapter;

    public RecyclerView recommendedRecycler;
    public ProductAdapter recommendedAdapter;

    public RecyclerView recentRecycler;
    public ProductAdapter recentAdapter;

    public RecyclerView hotDealsRecycler;
    public HotDealAdapter hotDealsAdapter;

    public Button viewAllFeaturedButton;
    public Button viewAllRecommendedButton;
    public Button viewAllRecentButton;

    public ImageView pickImage;
    public ImageView grabImage;

    public String pickLink;
    public String grabLink;

    public LinearLayout featuredHeader;
    public LinearLayout recommendedHeader;
    public LinearLayout recentHeader;

    public ProgressBar categoryProgress;
    public ProgressBar dealsProgress;

    public Paginator featuredPaginator;
    public Paginator recommendedPaginator;
    public Paginator recentPaginator;

    public Context context;
    public Activity activity;

    public com.bumptech.glide.RequestManager imageLoader;

    public CategoryParseTask categoriesTask;
    public CategoryListener categoryListener;

    public Handler handler;
    /**
     * Index of the slide last requested from headerPager; slideRunnable advances it.
     */
    public int currentSlide = 0;
    /**
     * Autoplay interval. The first advance comes this long after onResume(), and each later one the
     * same interval after the previous.
     */
    public int slideDelayMs = 4000;

    /**
     * These lists go to the adapters and paginators in onViewCreated. The fetch methods append to
     * them in place instead of replacing them, so the same references must be kept.
     */
    public List<SliderResponse.Attribute> sliderItems = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> featuredProducts = new ArrayList<>();
    public List<Product> recommendedProducts = new ArrayList<>();
    public List<Product> recentProducts = new ArrayList<>();
    public List<HotDeal> hotDeals = new ArrayList<>();

    public Runnable slideRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Wraps to 0 once currentSlide reaches the last page, otherwise steps by one. With
            // getCount() returning 3, the indices run 0, 1, 2, 0.
            if( currentSlide >= headerAdapter.getCount() - 1 ) currentSlide = 0;
            else currentSlide = currentSlide + 1;

            headerPager.setCurrentItem( currentSlide, true );
            // Reposts itself, so it keeps running until onPause() removes it.
            handler.postDelayed( this, slideDelayMs );
        }
    };

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        return inflater.inflate( R.layout.fragment_home, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        // Captured first because the adapters built below take them.
        context = requireContext();
        activity = requireActivity();

        // A view made again on the same fragment loads every section anew, not after what the
        // previous view loaded.
        sliderItems.clear();
        categories.clear();
        featuredProducts.clear();
        recommendedProducts.clear();
        recentProducts.clear();
        hotDeals.clear();

        // One loader shared by the product and hot deals adapters and by the deal and popup
        // images.
        imageLoader = com.bumptech.glide.Glide.with( this );

        // onPause() and onResume() use the handler without a null check.
        handler = new Handler();

        // Adapters and paginators all receive the field lists, so appending to those lists is how
        // new data reaches the screen.
        headerAdapter = new SliderPagerAdapter( context, sliderItems );
        categoryAdapter = new CategoryAdapter( activity, categories );
        featuredAdapter = new ProductAdapter( featuredProducts, imageLoader );
        recommendedAdapter = new ProductAdapter( recommendedProducts, imageLoader );
        recentAdapter = new ProductAdapter( recentProducts, imageLoader );
        hotDealsAdapter = new HotDealAdapter( hotDeals, imageLoader );

        headerPager = view.findViewById( R.id.vpHeader );

        categoryRecycler = view.findViewById( R.id.rvCategory );
        featuredRecycler = view.findViewById( R.id.rvFeaturedItems );
        recommendedRecycler = view.findViewById( R.id.rvRecommendedItems );
        recentRecycler = view.findViewById( R.id.rvRecentItems );
        hotDealsRecycler = view.findViewById( R.id.rvHotDeals );

        viewAllFeaturedButton = view.findViewById( R.id.btnViewAllFeatured );
        viewAllRecommendedButton = view.findViewById( R.id.btnViewAllRecommended );
        viewAllRecentButton = view.findViewById( R.id.btnViewAllRecent );

        pickImage = view.findViewById( R.id.ivPick );
        grabImage = view.findViewById( R.id.ivGrab );

        featuredHeader = view.findViewById( R.id.lytFeaturedHeader );
        recommendedHeader = view.findViewById( R.id.lytRecommendedHeader );
        recentHeader = view.findViewById( R.id.lytRecentHeader );

        categoryProgress = view.findViewById( R.id.categoryProgressBar );
        dealsProgress = view.findViewById( R.id.dealsProgressBar );

        dotsIndicator = view.findViewById( R.id.dotsIndicator );
        headerPager.setAdapter( headerAdapter );
        dotsIndicator.setViewPager( headerPager );

        categoryRecycler.setLayoutManager( new LinearLayoutManager( context, RecyclerView.HORIZONTAL, false ) );
        categoryRecycler.setHasFixedSize( true );
        categoryRecycler.setAdapter( categoryAdapter );

        featuredRecycler.setHasFixedSize( true );
        featuredRecycler.setLayoutManager( new LinearLayoutManager( context, RecyclerView.HORIZONTAL, false ) );
        featuredRecycler.setAdapter( featuredAdapter );

        recommendedRecycler.setHasFixedSize( true );
        recommendedRecycler.setLayoutManager( new LinearLayoutManager( context, RecyclerView.HORIZONTAL, false ) );
        recommendedRecycler.setAdapter( recommendedAdapter );

        recentRecycler.setHasFixedSize( true );
        recentRecycler.setLayoutManager( new LinearLayoutManager( context, RecyclerView.HORIZONTAL, false ) );
        recentRecycler.setAdapter( recentAdapter );

        hotDealsRecycler.setHasFixedSize( true );
        // The single-argument constructor makes hot deals scroll vertically, unlike the rows
        // above.
        hotDealsRecycler.setLayoutManager( new LinearLayoutManager( context ) );
        hotDealsRecycler.setAdapter( hotDealsAdapter );

        // Each paginator calls back into the matching fetch method through its retry listener, and
        // that fetch sends the current list size.
        featuredPaginator = new Paginator( featuredRecycler, featuredAdapter, featuredProducts, new FeaturedRetryListener( this ) );
        recommendedPaginator = new Paginator( recommendedRecycler, recommendedAdapter, recommendedProducts, new RecommendedRetryListener( this ) );
        recentPaginator = new Paginator( recentRecycler, recentAdapter, recentProducts, new RecentRetryListener( this ) );
        featuredPaginator.enabled = recommendedPaginator.enabled = recentPaginator.enabled = true;

        // Starts the sequential load: PopupCallback calls fetchSliders, which leads on to the
        // remaining sections. Requires UserTypeStore.attribute to be set.
        ApiClient.getApiService().getPopups( System.getProperty( "torvevo.api.url", "https://api.example/" ) + "retailer/api/v1/popups", UserTypeStore.attribute.getType() ).enqueue( new PopupCallback( this ) );

        featuredAdapter.listener = new ProductClickListener( this );

        recommendedAdapter.listener = new ProductItemClickListener( this );

        recentAdapter.listener = new SecondaryProductItemClickListener( this );

        viewAllFeaturedButton.setOnClickListener( new FeaturedProductsClickListener( this ) );

        viewAllRecommendedButton.setOnClickListener( new RecommendedProductsClickListener( this ) );

        viewAllRecentButton.setOnClickListener( new RecentProductsClickListener( this ) );

        categoryAdapter.listener = new ProductItemSelectListener( this );

        hotDealsAdapter.listener = new ListItemSelectListener( this );

        pickImage.setOnClickListener( new OpenUrlClickListener( this ) );

        grabImage.setOnClickListener( new OpenLinkClickListener( this ) );

        headerAdapter.listener = new CategoryItemSelectListener( this );

        // CategoryParseTask is built with categoryListener, so it has to be set before fetchCategories
        // runs. The chain reaches that step only after the popup and slider replies.
        categoryListener = new CategoriesCallback( this );
        headerPager.addOnPageChangeListener( new PageChangeListener( this ) );
    }

    /**
     * Method to pause slider on pause
     */
    @Override
    public void onPause()
    {
        // super.onPause() runs first; then the popup and the slider are stopped.
        super.onPause();

        // Found by the same "popup" tag that showPopup uses; the two strings must stay equal.
        PopupDialogFragment popup = (PopupDialogFragment) getChildFragmentManager().findFragmentByTag( "popup" );
        if( popup != null ) popup.dismiss();
        // Removes every pending post of slideRunnable, so autoplay stops until onResume() posts it
        // again.
        handler.removeCallbacks( slideRunnable );
    }

    /**
     * Method to resume slider on resume
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Each call adds one pending slideRunnable. Calls must stay paired with onPause(), or
        // several copies advance the pager at once.
        handler.postDelayed( slideRunnable, slideDelayMs );
    }

    /**
     * Method to show popup dialog
     *
     * @param popupModel PopupModel
     */
    public final void loadPopupImage( PopupModel popupModel )
    {
        // Taken before the image request, so the showAfter delay counts from the request, not from
        // when the image arrives.
        long startTime = System.currentTimeMillis(); // taking current time into variable

        imageLoader.load( popupModel.imageUrl ).into( new com.bumptech.glide.request.target.CustomTarget<Drawable>()
        {
            @Override
            public void onResourceReady( Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition )
            {
                long elapsedTime = System.currentTimeMillis() - startTime; // getting time difference
                // showAfter is in seconds, so 5 gives 5000 ms. If the image took 1200 ms, the
                // popup is posted 3800 ms later. If it took longer than 5000 ms, it shows at once.
                long timeDelay = popupModel.getShowAfter() * 1000; // getting delay time in millis

                if( elapsedTime > timeDelay ) showPopup( popupModel, resource );
                else new Handler().postDelayed( new Runnable() // posting to thread for any remaining time
                {
                    public void run()
                    {
                        showPopup( popupModel, resource );
                    }
                }, timeDelay - elapsedTime );
            }

            @Override
            public void onLoadCleared( Drawable drawable ) {}
        });
    }

    /**
     * Method to show popup dialog
     *
     * @param popupModel PopupModel
     * @param resource   Drawable
     */
    public final void showPopup( PopupModel popupModel, Drawable resource )
    {
        // Any exception while creating or showing the dialog is printed and dropped, so a failed
        // popup does not stop the home screen.
        try
        {
            PopupDialogFragment popupDialogFragment = new PopupDialogFragment( popupModel, resource, false );
            popupDialogFragment.show( getChildFragmentManager(), "popup" );
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Method to fetch categories
     */
    public final void fetchCategories()
    {
        // On success the parse runs in CategoryParseTask and reports to categoryListener. Only the
        // non-success paths hide categoryProgress here.
        ApiClient.getApiService().getActiveCategories( String.valueOf( UserTypeStore.userTypeId ), "es" ).enqueue( new retrofit2.Callback<com.google.gson.JsonObject>()
        {
            @Override
            public void onResponse( retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response )
            {
                if( response.isSuccessful() )
                {
                    // JSON response from server
                    com.google.gson.JsonObject responseJson = response.body();

                    // Parsing JSON object
                    categoriesTask = new CategoryParseTask( categoryListener );
                    // Kept in categoriesTask so onDestroy() can cancel it.
                    categoriesTask.execute( responseJson );
                }
                else
                {
                    categoryProgress.setVisibility( View.GONE );
                }

                // Called whatever the response, so hot deals still load when categories do not.
                fetchHotDeals();
            }

            @Override
            public void onFailure( retrofit2.Call<com.google.gson.JsonObject> call, Throwable t )
            {
                // Hiding progress bar
                categoryProgress.setVisibility( View.GONE );

                // Showing Toast message
                showToast( t.getLocalizedMessage() );

                // After a failed call the chain continues only while helper.isNetworkConnected();
                // otherwise the later sections stay unloaded.
                if( helper.isNetworkConnected() )
                {
                    fetchHotDeals();
                }
            }
        });
    }

    /**
     * Method to fetch platform deals
     */
    public final void fetchDeals()
    {
        ApiClient.getApiService().getDeals().enqueue( new retrofit2.Callback<DealsResponse>()
        {
            @Override
            public void onResponse( retrofit2.Call<DealsResponse> call, retrofit2.Response<DealsResponse> response )
            {
                // Hiding progress bar
                dealsProgress.setVisibility( View.GONE );

                if( response.isSuccessful() )
                {
                    // Binding to UI
                    String pickImageUrl = response.body().getData().getAttribute().getPickImage();
                    String grabImageUrl = response.body().getData().getAttribute().getGrabImage();

                    // These keep their previous value, null at first, when the call fails.
                    pickLink = response.body().getData().getAttribute().getPickUrl();
                    grabLink = response.body().getData().getAttribute().getGrabUrl();

                    imageLoader.load( pickImageUrl ).into( pickImage );
                    imageLoader.load( grabImageUrl ).into( grabImage );
                }

                // Continues the chain whether or not deals came back.
                fetchRecommendedProducts();
            }

            @Override
            public void onFailure( retrofit2.Call<DealsResponse> call, Throwable t )
            {
                // Hiding progress bar
                dealsProgress.setVisibility( View.GONE );

                // Showing Toast message
                showToast( t.getLocalizedMessage() );

                if( helper.isNetworkConnected() )
                {
                    fetchRecommendedProducts();
                }
            }
        });
    }

    /**
     * Method to fetch featured products
     */
    public final void fetchFeatured()
    {
        // Building request parameters
        Map<String, String> params = c.w.AppUtils.productPageParams( "featured", String.valueOf( featuredProducts.size() ) );
        // Only the first page goes on with the chain; a load-more fetches this row alone.
        final boolean firstPage = featuredProducts.isEmpty();

        // The params carry the featured list size, e.g. "20" once twenty items are loaded, so each
        // call reflects what is already shown.
        ApiClient.getApiService().getProducts( params ).enqueue( new retrofit2.Callback<ProductsResponse>()
        {
            @Override
            public void onResponse( retrofit2.Call<ProductsResponse> call, retrofit2.Response<ProductsResponse> response )
            {
                if( response.isSuccessful() )
                {
                    // Getting data from response object
                    List<Product> products = response.body().getData();

                    // Binding to UI if not null
                    if( products != null && !products.isEmpty() )
                    {
                        // Only a non-empty page updates the paginator with the total count and
                        // shows the header. An empty or null list leaves both as they were.
                        featuredPaginator.finishLoading( response.body().getMeta().getCount() );
                        featuredHeader.setVisibility( View.VISIBLE );
                        // Appends; only a new view clears the list, so the pages of one view
                        // accumulate.
                        featuredProducts.addAll( products );
                        featuredAdapter.notifyDataSetChanged();
                    }
                }

                // Runs on any response to the first page, but not after a FeaturedRetryListener
                // load-more, so deals, recommended and recent are not fetched again.
                if( firstPage ) fetchDeals();
            }

            @Override
            public void onFailure( retrofit2.Call<ProductsResponse> call, Throwable t )
            {
                // After a failure, continue only while helper.isNetworkConnected(). The toast shows
                // either way.
                if( firstPage && helper.isNetworkConnected() )
                {
                    fetchDeals();
                }

                // Showing Toast message
                showToast( t.getLocalizedMessage() );
            }
        });
    }

    /**
     * Method to fetch hot deals
     */
    public final void fetchHotDeals()
    {
        ApiClient.getApiService().getHotDeals( System.getProperty( "torvevo.api.url", "https://api.example/" ) + "retailer/api/v1/hot-deals", UserTypeStore.attribute.getType() ).enqueue( new retrofit2.Callback<HotDealsResponse>()
        {
            @Override
            public void onResponse( retrofit2.Call<HotDealsResponse> call, retrofit2.Response<HotDealsResponse> response )
            {
                // Null or empty data leaves hotDeals untouched. Items are appended to any already
                // present.
                if( response.isSuccessful() && response.body().getData() != null && !response.body().getData().isEmpty() )
                {
                    hotDeals.addAll( response.body().getData() );
                    hotDealsAdapter.notifyDataSetChanged();
                }

                // Continues to featured products whatever the response.
                fetchFeatured();
            }

            @Override
            public void onFailure( retrofit2.Call<HotDealsResponse> call, Throwable t )
            {
                if( helper.isNetworkConnected() )
                {
                    fetchFeatured();
                }

                Toast.makeText( context, t.getLocalizedMessage(), Toast.LENGTH_SHORT ).show();
            }
        });
    }

    /**
     * Method to fetch recent products
     */
    public final void fetchRecentProducts()
    {
        // Building request parameters
        Map<String, String> params = c.w.AppUtils.productPageParams( "recent", String.valueOf( recentProducts.size() ) );

        // Sends the recent list size, as fetchFeatured does for its list.
        ApiClient.getApiService().getProducts( params ).enqueue( new retrofit2.Callback<ProductsResponse>()
        {
            @Override
            public void onResponse( retrofit2.Call<ProductsResponse> call, retrofit2.Response<ProductsResponse> response )
            {
                // Last step of the chain: no further fetch follows, on success or failure.
                if( response.isSuccessful() )
                {
                    // Getting data from response object
                    List<Product> products = response.body().getData();

                    // Binding to UI if not null
                    if( products != null && !products.isEmpty() )
                    {
                        recentPaginator.finishLoading( response.body().getMeta().getCount() );
                        recentHeader.setVisibility( View.VISIBLE );
                        recentProducts.addAll( products );
                        recentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure( retrofit2.Call<ProductsResponse> call, Throwable t )
            {
                // Showing Toast message
                showToast( t.getLocalizedMessage() );
            }
        });
    }

    /**
     * Method to fetch recommended products
     */
    public final void fetchRecommendedProducts()
    {
        // Building request parameters
        Map<String, String> params = c.w.AppUtils.productPageParams( "recommended", String.valueOf( recommendedProducts.size() ) );
        // As in fetchFeatured, only the first page goes on with the chain.
        final boolean firstPage = recommendedProducts.isEmpty();

        // Sends the recommended list size, as fetchFeatured does.
        ApiClient.getApiService().getProducts( params ).enqueue( new retrofit2.Callback<ProductsResponse>()
        {
            @Override
            public void onResponse( retrofit2.Call<ProductsResponse> call, retrofit2.Response<ProductsResponse> response )
            {
                if( response.isSuccessful() )
                {
                    // Getting data from response object
                    List<Product> products = response.body().getData();

                    // Binding to UI if not null
                    if( products != null && !products.isEmpty() )
                    {
                        recommendedPaginator.finishLoading( response.body().getMeta().getCount() );
                        recommendedHeader.setVisibility( View.VISIBLE );
                        recommendedProducts.addAll( products );
                        recommendedAdapter.notifyDataSetChanged();
                    }
                }

                // Not after a RecommendedRetryListener load-more, so recent products are not
                // requested again then.
                if( firstPage ) fetchRecentProducts();
            }

            @Override
            public void onFailure( retrofit2.Call<ProductsResponse> call, Throwable t )
            {
                // Showing Toast message
                showToast( t.getLocalizedMessage() );

                if( firstPage && helper.isNetworkConnected() )
                {
                    fetchRecentProducts();
                }
            }
        });
    }

    /**
     * Method to fetch homepage slider items
     */
    public final void fetchSliders()
    {
        // Called from PopupCallback once the popup request finishes.
        ApiClient.getApiService().getHomepageSliders().enqueue( new retrofit2.Callback<SliderResponse>()
        {
            @Override
            public void onResponse( retrofit2.Call<SliderResponse> call, retrofit2.Response<SliderResponse> response )
            {
                if( response.isSuccessful() && response.body().getData() != null && !response.body().getData().getAttribute().isEmpty() )
                {
                    // Filtering slider items by type
                    for( SliderResponse.Attribute attribute : response.body().getData().getAttribute() )
                    {
                        // Only attributes whose type is "2" go into sliderItems, the list
                        // headerAdapter was built with. The dots indicator is shown whenever the
                        // response had attributes, even if none pass this filter.
                        if( attribute.getType().equals( "2" ) )
                        {
                            sliderItems.add( attribute );
                        }
                    }

                    // Binding to UI
                    headerAdapter.notifyDataSetChanged();
                    dotsIndicator.setVisibility( View.VISIBLE );
                }

                // Continues with categories whatever the response.
                fetchCategories();
            }

            @Override
            public void onFailure( retrofit2.Call<SliderResponse> call, Throwable t )
            {
                if( helper.isNetworkConnected() )
                {
                    fetchCategories();
                }

                // Showing Toast message
                showToast( t.getLocalizedMessage() );
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // categoriesTask stays null until a category response succeeds. cancel(true) stops a parse
        // still running.
        if( categoriesTask != null ) categoriesTask.cancel( true );
    }
}
