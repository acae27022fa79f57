package com.zalnovia.databinding.activities.about;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class LegalInfo {
    private String copyrightInfo;
}
