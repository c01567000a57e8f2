/*
 * Hosts the special-buy sales dates list and passes its row, guest-card and notification events to
 * the parent fragment. One SalesDatesAdapter is built lazily on first use and kept for the
 * fragment's lifetime. Because of that, showSalesDates may run before or after onCreateView: the
 * data lands in the adapter, and setUpRecyclerView attaches that same adapter to each new view.
 * Clicks come back through SalesDatesAdapter.Listener and the notification toggle through a
 * ConfirmationListener. Each is forwarded to the parent only when one was found at attach time.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.salesdates

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.lorbevik.business.android.aldi_at_ahead.databinding.RecyclerContainerBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.listeners.ConfirmationListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.specialbuys.salesdates.adapter.SalesDatesAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.specialbuys.SpecialBuyDateViewModel
import de.lorbevik.business.android.aldi_de.R

@AndroidEntryPoint
class SpecialBuysSalesDatesFragment : Fragment(), SalesDatesAdapter.Listener {

    companion object {
        fun newInstance(): SpecialBuysSalesDatesFragment {
            return SpecialBuysSalesDatesFragment()
        }
    }

    interface Listener {
        fun onSaleDateClicked(adapterPosition: Int)
        fun onGuestCtaClicked()
        fun onSaleNowItemClicked(adapterPosition: Int)
        fun onNotificationToggled()
    }

    private lateinit var binding: RecyclerContainerBinding
    /**
     * Null when the fragment has no parent fragment. Every forward uses a safe call, so events are
     * then dropped.
     */
    private var listener: Listener? = null

    private val adapterLazy: SalesDatesAdapter by lazy {
        SalesDatesAdapter(
            this,
            object : ConfirmationListener {
                override fun onPrimary() {
                    // Nothing
                }

                override fun onSecondary() {
                    listener?.onNotificationToggled()
                }
            }
        )
    }

    private val adapter: SalesDatesAdapter
        get() = adapterLazy

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        } else if (parentFragment != null)
            throw IllegalStateException(parentFragment?.javaClass?.simpleName + " must implement LandingScreenAdapterListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            R.layout.fragment_sales_dates_special_buys,
            container,
            false
        )
        setUpRecyclerView()
        return binding.root
    }

    override fun onSaleDateClicked(position: Int) {
        // The adapter has already turned the row position into an index within the on-sale list,
        // so it is passed on unchanged.
        listener?.onSaleDateClicked(position)
    }

    override fun onGuestCtaClicked() {
        listener?.onGuestCtaClicked()
    }

    override fun onSaleNowItemClicked(position: Int) {
        // Receives an index into the coming-soon list, as computed by the adapter's click handler.
        listener?.onSaleNowItemClicked(position)
    }

    fun showSalesDates(onSaleNow: List<SpecialBuyDateViewModel>, comingSoon: List<SpecialBuyDateViewModel>, isGuest: Boolean) {
        // Passes clearExisting as true, so each call replaces every earlier date instead of
        // appending.
        adapter.setData(onSaleNow, comingSoon, isGuest, true)
    }

    // region Set Up Views
    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }
    // endregion
}
