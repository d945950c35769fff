package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rentevo.adapter.RailwayStepHolder
import app.rentevo.adapter.RenteVoDetailHolder
import app.rentevo.adapter.TaxiStepHolder
import app.rentevo.adapter.WalkStepHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.model.RenteVoInfo.RenteVoStepInfo
import java.util.LinkedList
import java.util.Queue

/**
 * 方案详情的步骤列表：公交、地铁、铁路、打车、步行各用一种行
 */
class RenteVoAdapter(val context: Context) : RecyclerView.Adapter<RenteVoAdapter.AdapterItem>() {
    private val inflater = LayoutInflater.from(context)
    private var steps: MutableList<RenteVoStepInfo>? = null
    private var departName: String? = null
    private var arriveName: String? = null

    /** Bus line id chosen in the line picker; empty means each step shows its first line. */
    private var changeKey = ""

    /** Per bus line id: realLineId, lineName, stopId, stopNo and soltaRiaData (see RenteVoDetailViewModel). */
    private var lineDetails: Map<String, Map<String, Any>>? = null

    /** Expanded state of each row's stop list, by position, so it survives recycling. */
    private val expandedStates: MutableMap<Int, Boolean> = HashMap()

    /** Stop rows returned by recycled holders, shared by all rows. */
    private val recycledViews: Queue<View> = LinkedList()

    fun setDepartName(name: String?) {
        departName = name
    }

    fun setArriveName(name: String?) {
        arriveName = name
    }

    fun setChangeKey(key: String?) {
        // null becomes "", so selectedLineIndex always compares against a non-null key.
        changeKey = key ?: ""
    }

    fun setStepList(list: MutableList<RenteVoStepInfo>?) {
        // The adapter does not notify on its own, so callers refresh after setting data.
        // expandedStates is keyed by position and is not cleared here, so a new list keeps the old
        // expanded flags.
        steps = list
    }

    fun setLineDetails(map: Map<String, Map<String, Any>>?) {
        lineDetails = map
    }

    override fun getItemCount(): Int = steps?.size ?: 0

    /**
     * This throws if it runs before setStepList. That cannot happen while steps is null, because
     * getItemCount is then 0. Any step type not matched in onCreateViewHolder gets the walk row.
     */
    override fun getItemViewType(position: Int): Int = steps!![position].stepType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterItem {
        val holder = when (viewType) {
            RenteVoStepInfo.BUS -> RenteVoDetailHolder(inflate(R.layout.plan_detail_step_list_item_bus, parent))
            RenteVoStepInfo.SUBWAY -> RenteVoDetailHolder(inflate(R.layout.plan_detail_step_list_item_subway, parent))
            RenteVoStepInfo.RAILWAY -> RailwayStepHolder(inflate(R.layout.plan_detail_step_list_item_railway, parent))
            RenteVoStepInfo.TAXI -> TaxiStepHolder(inflate(R.layout.plan_detail_step_list_item_taxi, parent))
            else -> WalkStepHolder(inflate(R.layout.plan_detail_step_list_item_walk, parent))
        }
        // Rows read the names, states, pools and line details through owner, so it is set before
        // the holder is first bound.
        holder.owner = this
        return holder
    }

    private fun inflate(layout: Int, parent: ViewGroup): View = inflater.inflate(layout, parent, false)

    /**
     * Each row gets its step and the step before it (for the transfer text); the last argument is
     * the index of the bus line shown for the step: the one whose id is the chosen change key, else 0.
     */
    override fun onBindViewHolder(holder: AdapterItem, position: Int) {
        val list = steps!!
        val step = list[position]
        // getOrNull makes the first row's previous step null (index -1).
        holder.bind(step, list.getOrNull(position - 1), position, selectedLineIndex(step))
    }

    private fun selectedLineIndex(step: RenteVoStepInfo): Int {
        // A step without original data or bus lines shows index 0.
        val busLines = step.originalData?.busLines ?: return 0
        // A missing key gives -1, which is raised to 0. For example, lines [a, b] with key b give
        // 1, and key x gives 0.
        return busLines.indexOfFirst { it.busLineId == changeKey }.coerceAtLeast(0)
    }

    override fun onViewRecycled(holder: AdapterItem) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    /**
     * Base of the step rows; the rows read the adapter's shared state through it.
     */
    abstract class AdapterItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        /**
         * This is null until onCreateViewHolder sets it, and every getter below returns null until
         * then.
         */
        internal var owner: RenteVoAdapter? = null

        fun getEntranceName(): String? = owner?.departName

        fun getExitName(): String? = owner?.arriveName

        fun expandedStates(): MutableMap<Int, Boolean>? = owner?.expandedStates

        fun recycledViews(): Queue<View>? = owner?.recycledViews

        fun lineInfoMap(): Map<String, Map<String, Any>>? = owner?.lineDetails

        fun selectedLineId(): String? = owner?.changeKey

        abstract fun bind(step: RenteVoStepInfo?, previous: RenteVoStepInfo?, position: Int, selectedLine: Int)

        /** Called when the row is recycled; rows release their animations and pooled views here. */
        open fun recycle() {
        }
    }
}
