package com.braratix.dns.sonar;

import com.braratix.dns.model.ResolveRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J#\u0010\u0002\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0003H\u00a6@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0007\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\b", d2 = {"Lcom/braratix/dns/sonar/ISonar;", "", "probe", "Lcom/braratix/dns/model/ResolveRecord;", "config", "Lcom/braratix/dns/sonar/SonarConfig;", "resolveRecord", "(Lcom/braratix/dns/sonar/SonarConfig;Lcom/braratix/dns/model/ResolveRecord;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "dns_release"}, k = 1, mv = {1, 1, 16})
public interface ISonar {
    @Nullable
    Object probe(@NotNull SonarConfig sonarConfig, @NotNull ResolveRecord resolveRecord, @NotNull Continuation<? super ResolveRecord> continuation);
}
