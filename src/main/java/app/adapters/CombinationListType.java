/*
 * Captures the generic List<SelectedCombination> type so Gson can parse cart option lists into
 * typed objects.
 */
package app.adapters;

import com.torvevo.retail.model.cart.SelectedCombination;

import java.util.List;

class CombinationListType extends com.google.gson.reflect.TypeToken<List<SelectedCombination>> {}
