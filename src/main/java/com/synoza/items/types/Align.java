package com.synoza.items.types;

public enum Align {
	CENTER
}
