package viewmodel.state

import model.bean.GameNodeInfo

/**
 * Orders nodes like the node list picks its recommended one: fewest users first, nodes without a
 * count before counted ones.
 */
class NodeComparator : Comparator<GameNodeInfo> {
    override fun compare(o1: GameNodeInfo, o2: GameNodeInfo): Int =
        compareValues(o1.user_count?.toIntOrNull(), o2.user_count?.toIntOrNull())
}
