package com.vallenix.stubserver;

import com.vallenix.stubserver.StubServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server: the settings pages' paths, i.e. a user's personalised
 * recommendation switches (RecommendApi) and the welcome-audio activity with the user's choice
 * (WelcomeAudioApi). The activity's audio files are served under /files/welcome/.
 */
final class SettingRoutes {
    private SettingRoutes() {
    }

    static void register(StubServer s) {
        s.api("GET", "/android/v3/user/recommend/config", false, c -> c.state().recommendConfig(userId(c)));
        s.api("POST", "/android/v3/user/recommend/config", false, SettingRoutes::updateRecommend);
        s.api("GET", "/android/v3/welcome/audio/config", false, c -> c.state().welcomeAudioConfig);
        s.api("GET", "/android/v3/welcome/audio/groups", false, SettingRoutes::audioGroups);
        s.api("POST", "/android/v3/welcome/audio/selection", false, SettingRoutes::reportSelection);
        StubState state = s.state();
        long now = System.currentTimeMillis();
        // The activity window is fixed once, when the server is built: activity 1 runs from a day
        // before that moment to 30 days after it, and it never moves while the server runs.
        state.welcomeAudioConfig.putAll(HealthRoutes.map("activityId", 1L, "startTime", now - StubState.DAY,
                "endTime", now + 30 * StubState.DAY));
        List<Object> audios = new ArrayList<>();
        for (long id : new long[]{101, 102}) {
            String path = "/files/welcome/" + id + ".mp3";
            // Each audio file is only ten fixed bytes: an ID3 tag header whose last byte is the
            // audio id, with no audio frames after it, so a player gets no sound from it.
            state.putFile(path, "audio/mpeg", new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) id});
            audios.add(HealthRoutes.map("audioId", id, "audioUrl", path, "teacherName", "老师" + id, "teacherPicUrl", ""));
        }
        state.welcomeAudioGroups.add(HealthRoutes.map("groupName", "健康科普", "audioList", audios));
    }

    private static long userId(Call c) {
        return c.user == null ? 0 : c.user.id;
    }

    /** Takes the switches present in the body; answers true. */
    private static Object updateRecommend(Call c) {
        Map<String, Object> config = c.state().recommendConfig(userId(c));
        for (Map.Entry<String, Object> e : c.bodyMap().entrySet()) {
            if (config.containsKey(e.getKey()) && e.getValue() instanceof Boolean) {
                config.put(e.getKey(), e.getValue());
            }
        }
        return true;
    }

    /** The running activity's groups, with each audio's url on this server. */
    @SuppressWarnings("unchecked")
    private static Object audioGroups(Call c) {
        checkActivity(c);
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> group : c.state().welcomeAudioGroups) {
            List<Object> audios = new ArrayList<>();
            for (Map<String, Object> audio : (List<Map<String, Object>>) group.get("audioList")) {
                Map<String, Object> copy = new LinkedHashMap<>(audio);
                copy.put("audioUrl", c.base() + ((String) audio.get("audioUrl")).substring(1));
                audios.add(copy);
            }
            groups.add(HealthRoutes.map("groupName", group.get("groupName"), "audioList", audios));
        }
        return groups;
    }

    private static Object reportSelection(Call c) {
        checkActivity(c);
        c.state().welcomeAudioChoices.put(userId(c), c.longQuery("audioId", 0));
        return true;
    }

    private static void checkActivity(Call c) {
        Object running = c.state().welcomeAudioConfig.get("activityId");
        if (running == null || (Long) running == 0 || c.longQuery("activityId", 0) != (Long) running) {
            throw new StubServer.Failure(StubState.BAD_REQUEST, "活动不存在");
        }
    }
}
