// Stand-in for the maker's SDK (not served): the base class of its third-party login plugins.
// Called members only.
package com.kr.android.channel.kuro.plugin.login;

public abstract class BaseLoginPlugin implements ILoginPlugin {
}
