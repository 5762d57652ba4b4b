/*
 * Supplies header slider pages to a ViewPager, one image page per slide. instantiateItem inflates
 * a page, starts a Glide load of the slide URL and adds the page to the container. It returns the
 * view itself as the page key, which isViewFromObject matches by identity and destroyItem removes.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.callbacks.PageChangeListener;
import com.torvevo.retail.R;
import com.torvevo.retail.response.SliderResponse;

import java.util.List;

public class SliderPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public List<SliderResponse.Attribute> slides;
    public LayoutInflater inflater;
    public PageChangeListener listener;

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_vp_header, container, false);
        ImageView headerImage = view.findViewById(R.id.ivHeader);
        com.bumptech.glide.Glide.with(context)
                .load(slides.get(position).getUrl())
                .into(headerImage);
        container.addView(view);
        // Reports the page position captured when the page was created. listener is not
        // null-checked, so it must be set before a tap.
        view.setOnClickListener(v -> listener.onPageChanged(position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts to LinearLayout, so the root of the page layout must be one.
        container.removeView((LinearLayout) object);
    }

    public SliderPagerAdapter(Context context, List<SliderResponse.Attribute> slides) {
        this.context = context;
        this.slides = slides;
        // The inflater is fetched once from the context's system service and reused for every
        // page.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
