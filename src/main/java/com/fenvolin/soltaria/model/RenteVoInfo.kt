/*
 * Holds one public-transit route plan as a Parcelable so it can be passed between Android
 * components. The outer object caches summary numbers copied from an AMap BusPath and keeps a list
 * of steps. Each step wraps a BusStep together with its entrance, exit and walk segment. Both
 * classes write their fields to a Parcel in a fixed order, and their Parcel constructors read them
 * back in that same order. Adding or reordering a field therefore means changing both sides
 * together.
 */
package com.fenvolin.soltaria.model

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusStep
import com.amap.api.services.route.Doorway

class RenteVoInfo() : Parcelable {
    var duration: Long = 0

    var cost = 0f

    var busDistance = 0f

    var walkDistance = 0f

    var isNightBus: Boolean = false

    var steps: List<RenteVoStepInfo>? = null

    /**
     * The setter is private, so outside code sets this only through setOriginalData, which also
     * copies the summary fields.
     */
    var originalData: com.amap.api.services.route.BusPath? = null
        private set

    /**
     * Copies cost, the night flag, duration and both distances from the path; steps,
     * totalBusStopCount and isFastest are left untouched and must be set separately.
     */
    fun setOriginalData(originalData: BusPath) {
        this.originalData = originalData
        cost = originalData.cost
        isNightBus = originalData.isNightBus
        duration = originalData.duration
        busDistance = originalData.busDistance
        walkDistance = originalData.walkDistance
    }

    var totalBusStopCount: Int = 0

    var isFastest: Boolean = false

    /**
     * One leg of the route; stepType is compared with the companion constants, and its default 0
     * matches none of them.
     */
    class RenteVoStepInfo(
    ) : Parcelable {


        var originalData: com.amap.api.services.route.BusStep? = null
            private set

        /**
         * Copies only entrance, exit and walk; stepType, stepName, depName, arrName and the
         * first/last flags are set separately.
         */
        fun setOriginalData(originalData: BusStep) {
            this.originalData = originalData
            entrance = originalData.entrance
            exit = originalData.exit
            walk = originalData.walk
        }

        var stepType = 0
        var stepName: String? = null
        var entrance: Doorway? = null
        var exit: Doorway? = null
        var depName: String? = null
        var arrName: String? = null
        var isFirst = false
        var isLast = false
        var walk: com.amap.api.services.route.RouteBusWalkItem? = null

        /**
         * Reads fields in exactly the order writeToParcel writes them; booleans travel as bytes,
         * and any non-zero byte reads as true.
         */
        constructor(parcel: Parcel) : this() {
            originalData = parcel.readParcelable(BusStep::class.java.classLoader)
            stepType = parcel.readInt()
            stepName = parcel.readString()
            entrance = parcel.readParcelable(Doorway::class.java.classLoader)
            exit = parcel.readParcelable(Doorway::class.java.classLoader)
            depName = parcel.readString()
            arrName = parcel.readString()
            isFirst = parcel.readByte() != 0.toByte()
            isLast = parcel.readByte() != 0.toByte()
            walk =
                parcel.readParcelable(com.amap.api.services.route.RouteBusWalkItem::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(originalData, flags)
            parcel.writeInt(stepType)
            parcel.writeString(stepName)
            parcel.writeParcelable(entrance, flags)
            parcel.writeParcelable(exit, flags)
            parcel.writeString(depName)
            parcel.writeString(arrName)
            parcel.writeByte(if (isFirst) 1 else 0)
            parcel.writeByte(if (isLast) 1 else 0)
            parcel.writeParcelable(walk, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            const val BUS = 1
            const val SUBWAY = 2
            const val RAILWAY = 3
            const val TAXI = 4
            const val WALK = 5

            @JvmField
            val CREATOR: Parcelable.Creator<RenteVoStepInfo> = object : Parcelable.Creator<RenteVoStepInfo> {
                override fun createFromParcel(parcel: Parcel): RenteVoStepInfo {
                    return RenteVoStepInfo(parcel)
                }

                override fun newArray(size: Int): Array<RenteVoStepInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        duration = parcel.readLong()
        cost = parcel.readFloat()
        busDistance = parcel.readFloat()
        walkDistance = parcel.readFloat()
        isNightBus = parcel.readByte() != 0.toByte()
        // createTypedArrayList returns null when writeTypedList wrote a null list, so a null steps
        // stays null after parceling.
        steps = parcel.createTypedArrayList(RenteVoStepInfo.CREATOR)
        originalData = parcel.readParcelable(com.amap.api.services.route.BusPath::class.java.classLoader)
        totalBusStopCount = parcel.readInt()
        isFastest = parcel.readByte() != 0.toByte()
    }

    /**
     * The write order must mirror the Parcel constructor: duration, three floats, night flag,
     * steps, path, stop count, then the fastest flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeFloat(cost)
        parcel.writeFloat(busDistance)
        parcel.writeFloat(walkDistance)
        parcel.writeByte(if (isNightBus) 1 else 0)
        parcel.writeTypedList(steps)
        parcel.writeParcelable(originalData, flags)
        parcel.writeInt(totalBusStopCount)
        parcel.writeByte(if (isFastest) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private const val serialVersionUID = 176775274335882497L

        @JvmField
        val CREATOR: Parcelable.Creator<RenteVoInfo> = object : Parcelable.Creator<RenteVoInfo> {
            override fun createFromParcel(parcel: Parcel): RenteVoInfo {
                return RenteVoInfo(parcel)
            }

            override fun newArray(size: Int): Array<RenteVoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
