/*
 * Holds the app name and two version strings; they are set only through the builder.
 */
package com.zalnovia.databinding.activities.about;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class AppInfo {
    private String appName;
    private String appVersion;
    private String codeVersion;
}
