package unnamed;

import android.util.Log;
import android.util.Pair;

import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public abstract class RouteMetaChecker {
    /**
     * 判断 metaA 和 metaB 的路径匹配度与优先级设置是否一致
     *
     * @return false 如果路径更具体的一方优先级数值更大
     */
    public static boolean isHigherPriority(RouteMeta metaA, RouteMeta metaB) {
        int segmentCountA = countStaticSegments(metaA.getRegex());
        int segmentCountB = countStaticSegments(metaB.getRegex());

        // metaA 路径更具体，但优先级数值更大
        if (segmentCountA > segmentCountB && metaB.getPriority() < metaA.getPriority()) {
            return false;
        }

        // metaB 路径更具体，但优先级数值更大
        return segmentCountB <= segmentCountA || metaA.getPriority() >= metaB.getPriority();
    }

    /**
     * 打印RouteMeta列表的差异
     */
    public static boolean logRouteMetaDiff(List<RouteMeta> fastWay, List<RouteMeta> legacyWay,
            boolean failFast) {
        Pair diff = diffRouteMetas(fastWay, legacyWay);

        // 都是空的时候就直接返回，不需要打印差异信息
        if ((diff.first == null || ((List<?>) diff.first).isEmpty()) && (diff.second == null || ((List<?>) diff.second).isEmpty())) {
            return true;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("router meta diff:\n");
        sb.append("Fast way:\n");
        if (diff.first != null && !((List<?>) diff.first).isEmpty()) {
            for (RouteMeta meta : (List<RouteMeta>) diff.first) {
                sb.append(meta.toString());
                sb.append("\n");
            }
        }
        sb.append("Legacy way:\n");
        if (diff.second != null && !((List<?>) diff.second).isEmpty()) {
            for (RouteMeta meta : (List<RouteMeta>) diff.second) {
                sb.append(meta.toString());
                sb.append("\n");
            }
        }

        Log.e("Router", sb.toString());
        // When failFast is false, any difference throws. When failFast is true, the difference is
        // only logged and false is returned.
        if (!failFast) {
            throw new RuntimeException("Router meta list may be wrong");
        }
        else {
            return false;
        }
    }

    /**
     * 判断两个RouteMeta是否为相同路径
     */
    public static boolean isSamePath(RouteMeta metaA, RouteMeta metaB) {
        return matchesPath(metaA.getRegex(), metaB.getRegex());
    }

    /**
     * 检查两个正则模式是否在路径层面互相匹配
     */
    public static boolean matchesPath(String regexA, String regexB) {
        // split drops trailing empty strings, so "/a/" and "/a" both give ["", "a"] and are
        // treated as the same length.
        String[] partsA = regexA.split("/");
        String[] partsB = regexB.split("/");

        if (partsA.length != partsB.length) {
            return false;
        }

        int matches = 0;
        for (int i = 0; i < partsA.length; i++) {
            if (!Objects.equals(partsA[i], partsB[i])) {
                boolean isParamA = isParamSegment(partsA[i]);
                boolean isParamB = isParamSegment(partsB[i]);

                // A differing segment still matches when both are parameters, or when one is a
                // parameter whose regex fully matches the other. Example: "/user/(\\d+)" and
                // "/user/42" match on all 3 segments.
                if ((isParamA && isParamB) ||
                        (isParamA && Pattern.matches(partsA[i], partsB[i])) ||
                        (isParamB && Pattern.matches(partsB[i], partsA[i]))) {
                    matches++;
                }
            }
            else {
                matches++;
            }
        }

        return matches == partsA.length;
    }

    /**
     * 计算两组RouteMeta的差异
     */
    public static Pair diffRouteMetas(List<RouteMeta> fastWay, List<RouteMeta> legacyWay) {
        if (fastWay == null && legacyWay == null) {
            return new Pair(Collections.emptyList(), Collections.emptyList());
        }
        if (fastWay == null || fastWay.isEmpty()) {
            return new Pair(Collections.emptyList(), Collections.unmodifiableList(legacyWay));
        }
        if (legacyWay == null || legacyWay.isEmpty()) {
            return new Pair(Collections.unmodifiableList(fastWay), Collections.emptyList());
        }

        // The caller's lists are copied, not modified. Each fast element cancels one equal legacy
        // element, so duplicates cancel pairwise: [x, x] against [x] leaves [x] on the fast side.
        List<RouteMeta> fastSet = new ArrayList<>(fastWay);
        List<RouteMeta> legacySet = new ArrayList<>(legacyWay);

        Iterator<RouteMeta> iterator = fastSet.iterator();
        while (iterator.hasNext()) {
            RouteMeta fastMeta = iterator.next();
            if (legacySet.contains(fastMeta)) {
                legacySet.remove(fastMeta);
                iterator.remove();
            }
        }

        return new Pair(fastSet, legacySet);
    }

    /**
     * 在后台线程中两两检查路由定义之间的冲突
     */
    public static void checkConflicts(List<RouteMeta> all) {
        // Returns at once, and the list is read on another thread without locking, so it must not
        // change while the check runs. Each pair is checked once.
        new Thread(() -> {
            for (int i = 0; i < all.size(); i++) {
                for (int j = i + 1; j < all.size(); j++) {
                    RouteMeta metaA = all.get(i);
                    RouteMeta metaB = all.get(j);
                    if (metaA.pattern == null || metaB.pattern == null) {
                        continue;
                    }

                    if (isSamePath(metaA, metaB)) {
                        if (metaA.getPriority() == metaB.getPriority() && metaA.getTarget() != metaB.getTarget()) {
                            Log.e("Router", String.format("路径定义可能冲突：(%s) 和 (%s)", metaA, metaB));
                        }
                        else {
                            Log.w("Router", String.format("路径相似，优先级不同：(%s) 和 (%s)", metaA, metaB));
                            // 发现优先级设置有问题，则放出log，进行警告
                            if (!isHigherPriority(metaA, metaB)) {
                                Log.e("Router", String.format("路径匹配度和优先级设置冲突：(%s) 和 (%s)", metaA, metaB));
                            }
                        }
                    }
                }
            }
        }).start();
    }

    public static boolean isParamSegment(String segment) {
        // Null-safe. Only a segment wrapped in parentheses counts as a parameter.
        return segment != null && segment.startsWith("(") && segment.endsWith(")");
    }

    // 统计路由里有多少静态段
    public static int countStaticSegments(String regex) {
        String[] parts = regex.split("/");
        int count = 0;
        for (String part : parts) {
            if (!isParamSegment(part)) {
                count++;
            }
        }
        return count;
    }
}
