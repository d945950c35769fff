/*
 * Converts map-service bus route results into RenteVoInfo display models and builds the labels
 * shown for them. queryPlans runs convertPath over each BusPath inside a Single, producing
 * RenteVoStepInfo entries whose stepType is 1 for bus lines, 2 for lines isSubway accepts, 3 for
 * railway, 4 for taxi and 5 otherwise. describeTransfer later reads those stepType, arrName,
 * depName and walk fields to label the change between two steps. The extract and format helpers
 * parse names and durations and fall back to an empty string on any parse failure. routeResult is
 * mutable shared state that is only stored here.
 */
package app.solvetro

import android.text.TextUtils
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.BusStep
import com.amap.api.services.route.RouteBusLineItem
import com.amap.api.services.route.RouteBusWalkItem
import com.amap.api.services.route.RouteRailwayItem
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.NetworkScheduler
import io.reactivex.rxjava3.core.Single

object SolveTroHelper {

    var routeResult: BusRouteResult? = null

    fun extractLineName(busLine: RouteBusLineItem): String {
        val busLineName = busLine.busLineName
        if (TextUtils.isEmpty(busLineName)) {
            return ""
        }
        // Takes the text between the first "(" and first ")" and returns its second "--" part,
        // e.g. "X(A--B)" gives "B".
        if (busLineName.contains("(") && busLineName.contains(")")) {
            try {
                val parsedName = (busLineName.substring(busLineName.indexOf("(") + 1,
                    busLineName.indexOf(")")))
                // With no "--" the index 1 lookup throws and is caught, so the result is empty; a
                // ")" before "(" makes substring throw, which is caught the same way.
                return parsedName.split("--".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return ""
    }


    fun extractRailwayName(railway: RouteRailwayItem): String {
        val railwayName = railway.name
        if (TextUtils.isEmpty(railwayName)) {
            return ""
        }
        if (railwayName.contains("(") && railwayName.contains(")")) {
            try {
                val parsedName = (railwayName.substring(railwayName.indexOf("(") + 1,
                    railwayName.indexOf(")")))
                // Same parse as extractLineName but split on a single "-", e.g. "T1(A-B)" gives
                // "B".
                return parsedName.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun formatTime(duration: String): String {
        if (TextUtils.isEmpty(duration)) {
            return ""
        }
        try {
            // Non-numeric text throws NumberFormatException, which is caught, so the method
            // returns an empty string.
            val durationInt = duration.toInt()
            return RouteUtils.formatDuration(durationInt)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return ""
    }

    fun describeTransfer(
        preStep: RenteVoInfo.RenteVoStepInfo?,
        nextStep: RenteVoInfo.RenteVoStepInfo?,
    ): String {
        if (preStep == null || nextStep == null) {
            return ""
        }
        val preStepType = preStep.stepType
        val nextStepType = nextStep.stepType
        val walk = "步行"
        val station = "站内换乘"
        val transfer = "换乘"
        val neighbour = "同站换乘"
        val stepName = preStep.arrName
        // Walk text is appended only when the earlier step carries walk data.
        val enableWalk = preStep.walk != null
        // Compares this step's arrival with the next step's departure.
        val samePlace = TextUtils.equals(stepName, nextStep.depName)
        var walkString = ""
        if (enableWalk) {
            // This local shadows the walk label only inside this block; the later "$walk"
            // templates use the label string.
            val walk = preStep.walk!!
            // Distance is truncated to whole metres, e.g. 350.7 becomes "350米", followed by the
            // formatted duration.
            walkString = String
                .format("%d米(%s)",
                    walk.distance.toInt(),
                    TimeUtils.formatSeconds(walk.duration))
        }
        // Two bus steps: same stop gives the same-stop label with no walk text, otherwise the walk
        // label plus distance when walk data exists.
        if (preStepType == 1 && nextStepType == 1) {
            if (samePlace) {
                return neighbour
            } else if (enableWalk) {
                return String.format("$walk%s", walkString)
            }
        } else if (preStepType == 2 && nextStepType == 2) {
            if (samePlace) {
                return String.format("$station%s", walkString)
            } else if (enableWalk) {
                return String.format("$walk%s", walkString)
            }
        } else if (enableWalk) {
            return String.format("$walk%s", walkString)
        }
        // Any case with no walk data and no matching same-place rule falls back to the generic
        // transfer label.
        return transfer
    }

    fun describeWalk(walkItem: RouteBusWalkItem?): String {
        return if (walkItem == null) {
            ""
        } else String.format("步行%d米(%s)",
            walkItem.distance.toInt(),
            TimeUtils.formatSeconds(walkItem.duration))
    }

    fun isSubway(busLineItem: RouteBusLineItem): Boolean {
        val busLineType = busLineItem.busLineType
        // Matching any of these four type labels makes convertPath give the step stepType 2
        // instead of 1.
        return (busLineType.contains("地铁")
                || busLineType.contains("轻轨")
                || busLineType.contains("有轨电车")
                || busLineType.contains("磁悬浮列车"))
    }


    fun queryPlans(busPaths : List<BusPath>, success: (ArrayList<RenteVoInfo>) -> Unit, error: (String) -> Unit){
        Single.fromCallable {
            val result = ArrayList<RenteVoInfo>()
            var fastestInfo = RenteVoInfo()
            fastestInfo.duration = Int.MAX_VALUE.toLong()
            busPaths.forEachIndexed { index, busPath ->
                val info = convertPath(busPath)
                // The first path is flagged fastest, so callers must pass busPaths already ordered
                // with the fastest first.
                if (index == 0) {
                    info.isFastest = true
                }
                result.add(info)
            }
            result
        }.compose(NetworkScheduler.composeSingle()).subscribeData({
            success.invoke(it)
        }, {
            error.invoke(it)
        })
    }



    fun convertPath(path: BusPath): RenteVoInfo {
        val info = RenteVoInfo()
        info.setOriginalData(path)
        val steps: List<BusStep>? = path.steps
        val stepInfo = ArrayList<RenteVoInfo.RenteVoStepInfo>()
        if (steps != null) {
            var totalBusStopCount = 0
            steps.forEachIndexed { index, busStep ->
                val stepInfoItem = RenteVoInfo.RenteVoStepInfo()
                // With a single step, both isFirst and isLast are true.
                stepInfoItem.isFirst = (index == 0)
                stepInfoItem.isLast = (index == steps.size - 1)
                stepInfoItem.setOriginalData(busStep)
                // Bus lines take precedence over railway, and railway over taxi, when a step
                // carries more than one.
                if (busStep.busLines != null && busStep.busLines.isNotEmpty()) {
                    // Only the first alternative line supplies the stations, type and stop count.
                    val busItem = (busStep.busLines as List<RouteBusLineItem>)[0]
                    stepInfoItem.depName = (busItem.departureBusStation.busStationName)
                    stepInfoItem.arrName = (busItem.arrivalBusStation.busStationName)
                    val subway = isSubway(busItem)
                    val stepType = if (subway) 2 else 1
                    stepInfoItem.stepType = stepType
                    // Counts passed stations plus the boarding stop, e.g. 3 passed stations add 4.
                    totalBusStopCount += busItem.passStationNum + 1
                    // create name
                    val name = StringBuilder()
                    for (i in (busStep.busLines as List<RouteBusLineItem>).indices) {
                        var busLineName = busStep.busLines[i].busLineName
                        // Each alternative line name is cut before its first "(" and joined with
                        // "/", e.g. "L1(A--B)" and "L2(C--D)" give "L1/L2".
                        if (busLineName.contains("(")) {
                            busLineName = busLineName.substring(0, busLineName.indexOf("("))
                        }
                        name.append(busLineName)
                        if (i != busStep.busLines.size - 1) {
                            name.append("/")
                        }
                    }
                    stepInfoItem.stepName = (name.toString())
                } else if (busStep.railway != null) {
                    val busItem = busStep.railway
                    stepInfoItem.depName = (busItem.departurestop.name)
                    stepInfoItem.arrName = (busItem.arrivalstop.name)
                    stepInfoItem.stepType = (3)
                    //create name
                    val name = busItem.trip + "( " + (busItem.alters.size + 1) + "个车次)"
                    stepInfoItem.stepName = (name)
                } else if (busStep.taxi != null) {
                    val busItem = busStep.taxi
                    stepInfoItem.stepType = (4)
                    stepInfoItem.stepName = "出租车"
                    stepInfoItem.depName = (busItem.getmSname())
                    stepInfoItem.arrName = (busItem.getmTname())
                } else {
                    // Steps without bus, railway or taxi data keep their station and step names
                    // unset.
                    stepInfoItem.stepType = (5)
                }
                stepInfo.add(stepInfoItem)
            }
            // Set only when steps exist; with null steps the total keeps the RenteVoInfo default
            // and steps is an empty list.
            info.totalBusStopCount = (totalBusStopCount)
        }
        info.steps = stepInfo
        return info
    }

}
