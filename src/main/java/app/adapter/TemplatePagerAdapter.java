/*
 * Supplies one fragment per template category to a pager, with asset categories first and cloud
 * categories ordered by their position field. Fragments and categories are two parallel lists:
 * each addFragment sorts the categories and inserts the fragment at the index its category landed
 * on, so page i shows fragments[i] under the title of categories[i].
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvenor.postermaker.model.template.AssetTemplateCategory;
import com.solvenor.postermaker.model.template.CloudTemplateCategory;
import com.solvenor.postermaker.model.template.TemplateCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TemplatePagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<TemplateCategory> categories;

    public TemplatePagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        fragments = new ArrayList<>();
        categories = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Example: with cloud categories at positions 1 and 3 already added, a cloud category at
     * position 2 sorts to index 1 and its fragment is inserted there, pushing the position-3
     * fragment to index 2.
     */
    public void addFragment(Fragment fragment, TemplateCategory category) {
        this.categories.add(category);
        Collections.sort(categories, new CategoryComparator());

        // Keep fragments in the same order as the sorted categories
        int position = this.categories.indexOf(category);
        this.fragments.add(position, fragment);
    }

    public class CategoryComparator implements Comparator<TemplateCategory> {
        @Override
        public int compare(TemplateCategory o1, TemplateCategory o2) {
            if (o1 instanceof AssetTemplateCategory) {
                // Two asset categories are equal, so the stable sort keeps them in the order added.
                return o2 instanceof AssetTemplateCategory ? 0 : -1;
            }

            if (o2 instanceof AssetTemplateCategory) {
                return 1;
            }

            // Any category that is not an asset category is cast to CloudTemplateCategory, so
            // another subtype throws ClassCastException here.
            final CloudTemplateCategory category1 = (CloudTemplateCategory) o1;
            final CloudTemplateCategory category2 = (CloudTemplateCategory) o2;

            if (category1.position < category2.position)
                return -1;
            else if (category1.position == category2.position)
                return 0;
            else
                return 1;
        }
    }
}
