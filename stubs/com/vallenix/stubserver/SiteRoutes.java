package com.vallenix.stubserver;

import com.vallenix.stubserver.StubServer.Call;
import com.vallenix.stubserver.StubServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server: remote config (apps/config), CDN config, the report tags,
 * image uploads and reports (ComplainApi), the slider captcha page, customer-service conversations, and the web pages and files the app opens (the app's agreement, privacy, revoke, destroy
 * and qualification pages under /h5/, a small PDF under /files/, and any page or file a test puts).
 */
final class SiteRoutes {
    private SiteRoutes() {
    }

    static void register(StubServer s) {
        s.api("GET", "/apps/config", false, SiteRoutes::remoteConfig);
        s.api("GET", "/apps/log/config", false, SiteRoutes::logConfig);
        // Every CDN host list holds a single entry that points back at this server under cdn/,
        // rather than at separate CDN hosts.
        s.api("GET", "/activity/app/cdn/config", false, c -> HealthRoutes.map(
                "image", hosts(c, "cdn/image/"), "latex", hosts(c, "cdn/latex/"),
                "tiku", hosts(c, "cdn/"), "share", hosts(c, "cdn/share/")));
        s.api("GET", "/android/v3/spam/tags", true, c -> new ArrayList<>(c.state().spamTags));
        s.api("GET", "/android/v3/spam/image_upload_urls", true, SiteRoutes::spamUploadUrls);
        s.api("PUT", "/oss/spam/*", false, SiteRoutes::spamUpload);
        s.api("POST", "/android/v3/spam/report", true, SiteRoutes::spamReport);
        s.page("/fpr/verification/captcha/android/*", SiteRoutes::captcha);
        s.page("/h5/sino/auth", SiteRoutes::sinoAuth);
        s.page("/h5/sino/auth/confirm", SiteRoutes::sinoAuthConfirm);
        s.page("/h5/*", SiteRoutes::stored);
        s.page("/files/*", SiteRoutes::stored);
        s.api("GET", "/android/jingpinban/material/url", false, SiteRoutes::materialUrl);
        // Opening a conversation only raises the user's counter and returns it; no conversation is
        // created.
        s.api("POST", "/apps-server/android/ke_fu/udesk/conversation/open", true,
                c -> HealthRoutes.map("conversations", ++c.user.kefuConversations));
        StubState state = s.state();
        state.putPage("/h5/agreement/user", "用户协议", "<p>使用本应用即表示您同意本协议。</p>");
        state.putPage("/h5/agreement/privacy", "隐私政策", "<p>我们仅为提供服务收集必要的信息。</p>");
        state.putPage("/h5/privacy/personal-info", "个人信息收集清单", "<ul><li>手机号：用于登录</li><li>设备信息：用于绑定设备</li></ul>");
        state.putPage("/h5/privacy/third-party", "第三方信息共享清单", "<p>暂无与第三方共享的信息。</p>");
        state.putPage("/h5/about/qualification", "平台资质", "<p>资质证书见下方文件。</p><a href=\"/files/sample.pdf\">资质证书</a>");
        state.putPage("/h5/privacy/revoke", "撤回同意", "<p>撤回后将无法继续使用本应用。</p>"
                + "<button onclick=\"window.hybridAccount.revokePrivacy()\">撤回同意</button>");
        state.putPage("/h5/account/destroy", "注销账号", "<p>注销后账号数据将被删除。</p>"
                + "<button onclick=\"fetch('/user/destroy',{method:'POST',credentials:'include'})"
                + ".then(function(){window.hybridAccount.destroyAccount();})\">确认注销</button>");
        state.putPage("/h5/kefu/", "在线客服", "<p>请描述您的问题。</p>");
        state.putFile("/files/sample.pdf", "application/pdf", pdf("Health report"));
        state.putPage("/h5/specification/platform-use", "平台使用规范", "<p>请勿发布违法违规、侵权或骚扰他人的内容。</p>");
    }

    /** -> the remote config document; appKefuConfig points at this server unless set. */
    private static Object remoteConfig(Call c) {
        Map<String, Object> config = new LinkedHashMap<>(c.state().remoteConfig);
        config.putIfAbsent("appKefuConfig", HealthRoutes.map("defaultUrl", c.base() + "h5/kefu", "webPluginIdConfig", null));
        return config;
    }

    /**
     * -> the remote log store's config (LogConfigLoader): the log service's endpoint, the app's debug
     * store (project "health", store "debug") and credentials issued for an hour.
     */
    private static Object logConfig(Call c) {
        // The endpoint is this server's host:port, and the secret and token are fresh random UUIDs
        // on each call, so they are not credentials that any log service has issued.
        return HealthRoutes.map("endPoint", java.net.URI.create(c.base()).getAuthority(),
                "accessKeyID", "health-app", "accessKeySecret", java.util.UUID.randomUUID().toString(),
                "securityToken", java.util.UUID.randomUUID().toString(), "effectiveTime", 3600,
                "debugLogStore", HealthRoutes.map("project", "health", "store", "debug"));
    }

    private static List<String> hosts(Call c, String path) {
        List<String> hosts = new ArrayList<>();
        hosts.add(c.base() + path);
        return hosts;
    }

    private static Object stored(Call c) {
        Raw page = c.state().pages.get(c.path);
        return page != null ? page : Raw.html(404, html("404", "<p>" + c.path + "</p>"));
    }

    /** -> upload_count (1..9) upload urls on this server, each with the resource id to report. */
    private static Object spamUploadUrls(Call c) {
        long count = c.longQuery("upload_count", 0);
        if (count < 1 || count > 9) {
            throw new StubServer.Failure(StubState.BAD_REQUEST, "参数错误: upload_count");
        }
        List<Object> uploaders = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String id = java.util.UUID.randomUUID().toString();
            c.state().spamUploads.put(id, null);
            uploaders.add(HealthRoutes.map("resourceUploadUrl", c.base() + "oss/spam/" + id, "resourceId", id));
        }
        return uploaders;
    }

    /** PUT of an image to an url that image_upload_urls gave: kept under its resource id. */
    private static Object spamUpload(Call c) {
        String id = c.path.substring("/oss/spam/".length());
        if (!c.state().spamUploads.containsKey(id) || c.raw.length == 0) {
            return Raw.html(404, html("404", "<p>unknown upload</p>"));
        }
        c.state().spamUploads.put(id, c.raw);
        return new Raw(200, "text/plain", new byte[0]);
    }

    /** A report: tags (comma-joined, at least one), payload {comment, imageIds} naming uploaded images. */
    private static Object spamReport(Call c) {
        String tags = c.query("tags");
        Object payload;
        try {
            payload = c.query("payload") == null ? null : StubServer.JSON.fromJson(c.query("payload"));
        } catch (java.io.IOException e) {
            payload = null;
        }
        if (tags == null || tags.isEmpty() || !(payload instanceof Map)) {
            throw new StubServer.Failure(StubState.BAD_REQUEST, "参数错误");
        }
        Map<?, ?> p = (Map<?, ?>) payload;
        List<byte[]> images = new ArrayList<>();
        if (p.get("imageIds") instanceof List) {
            for (Object id : (List<?>) p.get("imageIds")) {
                byte[] bytes = c.state().spamUploads.get(String.valueOf(id));
                if (bytes == null) {
                    throw new StubServer.Failure(StubState.BAD_REQUEST, "图片未上传: " + id);
                }
                images.add(bytes);
            }
        }
        c.state().spamReports.add(new StubState.SpamReport(c.user.id, c.longQuery("biz_type", 0), c.query("biz_id"),
                List.of(tags.split(",")), (String) p.get("comment"), images));
        return true;
    }

    /** -> the download url of a study material (a file this server holds); unknown id: failure. */
    private static Object materialUrl(Call c) {
        String path = c.state().materials.get(c.query("userStudyMaterialId"));
        if (path == null) {
            throw new StubServer.Failure(StubState.BAD_REQUEST, "资料不存在");
        }
        return c.base() + path.substring(1);
    }

    /** .../android/{contextId}/...: a slider that reports result 1 to the app's "Verification" bridge. */
    private static Object captcha(Call c) {
        String[] parts = c.path.substring("/fpr/verification/captcha/android/".length()).split("/");
        if (!c.state().isSlideContext(parts[0])) {
            return Raw.html(404, html("404", "<p>unknown context</p>"));
        }
        // Any drag of the range to 100 reports result 1. No position or timing is checked. The
        // only check is that the context id is one the state knows.
        return Raw.html(200, html("安全验证", "<p>拖动滑块完成验证</p>"
                + "<input type=\"range\" min=\"0\" max=\"100\" value=\"0\" onchange=\"if(this.value==100)"
                + "window.Verification.onData(JSON.stringify({result:1}))\">"
                + "<button onclick=\"window.Verification.onClose()\">关闭</button>"));
    }

    private static Object sinoAuth(Call c) {
        String ticket = c.query("ticket");
        if (!c.state().sinoTickets.containsKey(ticket)) {
            return Raw.html(404, html("404", "<p>授权链接已失效</p>"));
        }
        return Raw.html(200, html("血糖数据授权", "<p>授权后，血糖仪的数据将同步到本应用。</p>"
                + "<a href=\"/h5/sino/auth/confirm?ticket=" + ticket + "\">同意授权</a>"));
    }

    private static Object sinoAuthConfirm(Call c) {
        Long userId = c.state().sinoTickets.remove(c.query("ticket"));
        StubState.User user = userId == null ? null : c.state().user(userId);
        if (user == null) {
            return Raw.html(404, html("404", "<p>授权链接已失效</p>"));
        }
        user.sinoAuthStatus = 1;
        user.sinoAuthTime = System.currentTimeMillis();
        return Raw.html(200, html("授权成功", "<p>授权成功，请返回应用。</p>"));
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** A one-page PDF showing the text (ASCII). */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
